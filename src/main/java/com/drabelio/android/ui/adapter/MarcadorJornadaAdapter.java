/*
 * Builds the rows of a scoreboard list of matches grouped by fixture and draws them through a
 * ListView adapter. Callers pass an array of MarcadorItem subclasses. The adapter's constructor
 * sorts each position once, by runtime type, into TreeSets plus one bell-notice index, and
 * getItemViewType and getView read those to choose a layout and bind the item. Match rows show
 * titles, scores, TV badges, a subscription bell and a prediction mark, while campaign and header
 * rows render HTML whose links are rewritten first. Finished matches can open a video highlight
 * screen, going first through an onboarding dialog when ShowCasesUtils asks for it.
 */
package com.drabelio.android.ui.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.goles.rackservices.to.fixtures.FixtureMatchOfferTO;
import com.drabelio.android.R;
import com.drabelio.android.dao.Match;
import com.drabelio.android.ui.activity.VideoGoalActivity;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.FirebaseUtils;
import com.drabelio.android.utils.HtmlLinkExtractor;
import com.drabelio.android.utils.HtmlLinkExtractor.HtmlLink;
import com.drabelio.android.utils.ShowCasesUtils;
import com.drabelio.android.utils.Utils;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Holds the static row models, their enums and the adapter; the outer class itself carries only a
 * metrics field and two density helpers.
 */
@SuppressLint("NewApi")
public class MarcadorJornadaAdapter {

    DisplayMetrics metrics = new DisplayMetrics();

    /**
     * Multiplies by the system display density and truncates toward zero, so 15 dp at density 1.5
     * gives 22 px (22.5 cut down), and at density 2.0 gives 30 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Divides by the system density and truncates, so 45 px and 46 px at density 1.5 both give 30
     * dp; a round trip through dpToPx can therefore lose a unit.
     */
    public static int pxToDp(int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Base row model; a plain instance, not one of the subclasses, is sorted by the adapter as a
     * separator header whose layout shows mainTitle, subTitle and campaign.
     */
    public static class MarcadorItem {

        /**
         * campaign holds HTML that a separator row scans for links; campaignDescription is the
         * text URL-encoded into those rewritten links.
         */
        public String mainTitle, subTitle, campaign, campaignDescription;
        /**
         * Returned by getItemId and compared against Match ids in refreshItem.
         */
        public long id;

        public MarcadorItem() {
        }

        public MarcadorItem(String title, String subTitle, long id, String campaign) {
            this.mainTitle = title;
            this.subTitle = subTitle;
            this.id = id;
            this.campaign = campaign;
        }

        /**
         * Argument order differs from the names: the second argument, named campaign, is stored as
         * subTitle, campaign1 is stored as campaign, and only campaignDescription is new.
         */
        public MarcadorItem(String eventName, String campaign, long id, String campaign1, String campaignDescription) {
            this(eventName, campaign, id, campaign1);
            this.campaignDescription = campaignDescription;
        }
    }

    /**
     * Model for the bell notice row; the adapter tracks a single such row, at mCampanitaPosition.
     */
    public static class MarcadorCampanitaItem extends MarcadorItem {
        /**
         * 1 selects the singular notice text, anything above 1 the plural one, and 0 or less hides
         * the row.
         */
        public int unfinishedMatches;

        public MarcadorCampanitaItem(int unfinishedMatches) {
            this.unfinishedMatches = unfinishedMatches;
        }
    }

    /**
     * Only PENDING puts a match in the future-item layout; PLAYING_NOW and FINISHED both use the
     * no-future layout, and only FINISHED can show the video highlight button.
     */
    public enum MatchType {
        PENDING, PLAYING_NOW, FINISHED
    }

    /**
     * Picks which side's classified icon a non-live, no-future row shows; NONE, or a null value,
     * hides both icons.
     */
    public enum ClassifiedType {
        NONE, CLASSIFIED_LOCAL, CLASSIFIED_VISITANT
    }

    /**
     * Model for one match row; getView reads the public fields directly, and it can also read the
     * private predictionState and match because the adapter is nested in the same top-level class.
     */
    public static class MarcadorMatchItem extends MarcadorItem {

        public MatchType matchType;
        /**
         * On pending rows this is the TV channel badge; when null the badge is hidden and
         * bottomText is pinned to the top of the row.
         */
        public String topText = null;
        /**
         * Expected as "local-visitor", such as "1-0", and split on '-' into the two first-leg
         * score views of a non-pending row.
         */
        public String topSubText = null;
        public String bottomText;
        public String mainIcon, subIcon;
        /**
         * 0 hides the bell, 1 shows a bell, 2 a crossed bell and 3 a star; it stays 0 unless an
         * overload taking subscription is used.
         */
        public int subscription;
        /**
         * Same "local-visitor" format as topSubText; when non-empty it fills the first-leg score
         * views in either match layout.
         */
        public String previousMatchScore;
        public String classifLocal;
        public String classifVis;
        /**
         * null hides the prediction mark; 1, 2 and 3 select the right, partial and wrong
         * backgrounds, and any other value the neutral one.
         */
        private Integer predictionState = null;

        /**
         * Left null by every constructor that takes no ClassifiedType; getView's final branch
         * treats null the same as NONE.
         */
        public ClassifiedType classifiedType;
        private Match match;

        /**
         * Every other constructor with arguments chains into this one; it passes a null campaign
         * to MarcadorItem, so match rows never carry campaign HTML.
         */
        public MarcadorMatchItem(Match match, String mainTitle, String subTitle, long id, MatchType matchType,
                                 String topText, String bottomText, String mainIcon, String subIcon, String classifLocal, String classifVis) {
            super(mainTitle, subTitle, id, null);
            this.matchType = matchType;
            this.topText = topText;
            this.bottomText = bottomText;
            this.mainIcon = mainIcon;
            this.subIcon = subIcon;
            this.classifLocal = classifLocal;
            this.classifVis = classifVis;
            this.match = match;
        }

        /**
         * Adds subscription and prediction state on top of the base overload, leaving topSubText
         * and previousMatchScore null.
         */
        public MarcadorMatchItem(Match match, String mainTitle, String subTitle, long id, MatchType matchType,
                                 String topText, String bottomText, String mainIcon, String subIcon, int subscription, String classifLocal,
                                 String classifVis, Integer predictionState) {
            this(match, mainTitle, subTitle, id, matchType, topText, bottomText, mainIcon, subIcon, classifLocal, classifVis);
            this.subscription = subscription;
            this.predictionState = predictionState;
        }

        /**
         * Chains through the previousMatchScore overload, which in turn goes through the
         * topSubText one, so this sets both score strings plus subscription and prediction.
         */
        public MarcadorMatchItem(Match match, String mainTitle, String subTitle, long id, MatchType matchType,
                                 String topText, String bottomText, String mainIcon, String subIcon, String topSubText, String previousMatchScore, int subscription, String classifLocal, String classifVis, Integer predictionState) {
            this(match, mainTitle, subTitle, id, matchType, topText, bottomText, mainIcon, subIcon, topSubText, previousMatchScore, classifLocal, classifVis);
            this.subscription = subscription;
            this.predictionState = predictionState;
        }

        /**
         * Adds topSubText on top of the base overload; classifiedType and previousMatchScore stay
         * null.
         */
        public MarcadorMatchItem(Match match, String mainTitle, String subTitle, long id, MatchType matchType,
                                 String topText, String bottomText, String mainIcon, String subIcon, String topSubText,
                                 String classifLocal, String classifVis) {

            this(match, mainTitle, subTitle, id, matchType, topText, bottomText, mainIcon, subIcon, classifLocal, classifVis);
            this.topSubText = topSubText;
        }

        /**
         * Adds classifiedType on top of the topSubText overload.
         */
        public MarcadorMatchItem(Match match, String mainTitle, String subTitle, long id, MatchType matchType,
                                 String topText, String bottomText, String mainIcon, String subIcon, String topSubText,
                                 ClassifiedType classifiedType, String classifLocal, String classifVis) {

            this(match, mainTitle, subTitle, id, matchType, topText, bottomText, mainIcon, subIcon, topSubText, classifLocal, classifVis);
            this.classifiedType = classifiedType;
        }

        public MarcadorMatchItem(Match match, String mainTitle, String subTitle, long id, MatchType matchType, String topText, String bottomText,
                                 String mainIcon, String subIcon, String topSubText, String previousMatchScore, String classifLocal, String classifVis) {
            this(match, mainTitle, subTitle, id, matchType, topText, bottomText, mainIcon, subIcon, topSubText, classifLocal, classifVis);
            this.previousMatchScore = previousMatchScore;
        }

        /**
         * Same as the subscription overload without topSubText, but also stores topSubText;
         * previousMatchScore and classifiedType stay null.
         */
        public MarcadorMatchItem(Match match, String mainTitle, String subTitle, long id, MatchType matchType,
                                 String topText, String bottomText, String mainIcon, String subIcon, String topSubText, int subscription, String classifLocal,
                                 String classifVis, Integer predictionState) {
            this(match, mainTitle, subTitle, id, matchType, topText, bottomText, mainIcon, subIcon, topSubText, classifLocal, classifVis);
            this.subscription = subscription;
            this.predictionState = predictionState;
        }

        /**
         * Sets classification, subscription and prediction together, chaining through the
         * classifiedType overload; previousMatchScore stays null.
         */
        public MarcadorMatchItem(Match match, String mainTitle, String subTitle, long id, MatchType matchType,
                                 String topText, String bottomText, String mainIcon, String subIcon, String topSubText, ClassifiedType classifiedType,
                                 int subscription, String classifLocal, String classifVis, Integer predictionState) {
            this(match, mainTitle, subTitle, id, matchType, topText, bottomText, mainIcon, subIcon, topSubText, classifiedType, classifLocal, classifVis);
            this.subscription = subscription;
            this.predictionState = predictionState;
        }

        /**
         * Unlike the other constructors this sets classifiedType to NONE rather than leaving it
         * null; match stays null, so such an item cannot be passed to refreshItem.
         */
        public MarcadorMatchItem() {
            topSubText = null;
            this.classifiedType = ClassifiedType.NONE;
        }

        /**
         * The local side's icon lives in mainIcon and the visitor's in subIcon.
         */
        public String getIconLocal() {
            return mainIcon;
        }

        public String getIconVisitante() {
            return subIcon;
        }

        public Match getMatch() {
            return match;
        }
    }

    /**
     * Fixture title row, shown upper-cased and not clickable. Its mainTitle and subTitle stay
     * null, which the shared title binding in getView relies on, because the fixture layout has no
     * title views.
     */
    public static class MarcadorJornadaItem extends MarcadorItem {
        public String fixtureText;

        public MarcadorJornadaItem(String fixtureText) {
            this.fixtureText = fixtureText;
        }
    }

    /**
     * Campaign row whose campaignText is HTML rendered with clickable links; unlike fixture titles
     * and separators, these rows stay enabled.
     */
    public static class MarcadorCampaignItem extends MarcadorItem {
        public String campaignText;

        public MarcadorCampaignItem(String campaignText) {
            this.campaignText = campaignText;
        }
    }

    /**
     * BaseAdapter over a fixed array: view types are decided once in the constructor, each row
     * caches its views in a MarcadorItemHolder stored as the view tag, and getView binds per type.
     */
    @SuppressLint("NewApi")
    public static class MarcadorJornadaItemAdapter extends BaseAdapter {

        /**
         * View type ids. 3 is never returned, and TYPE_MAX_COUNT is 7 so every returned id (0 to
         * 6) stays below getViewTypeCount, as ListView requires.
         */
        private static final int TYPE_NO_FUTURE_ITEM = 2;
        private static final int TYPE_FUTURE_ITEM = 1;
        private static final int TYPE_SEPARATOR = 0;
        private static final int TYPE_FIXTURE_TITLE = 4;
        private static final int TYPE_CAMPAIGN_ITEM = 5;
        private static final int TYPE_CAMPANITA_ITEM = 6;
        private static final int TYPE_MAX_COUNT = 7;
        /**
         * Compared with FixtureMatchOfferTO values in setMatchOfferAwardIcon; showing an offer
         * icon needs showOffer and offerEnabled each to equal 1.
         */
        private static final int SHOW_MATCH_OFFER = 1;
        private static final int MATCH_OFFER_ENABLED = 1;
        private static Map<String, String> map = new HashMap<String, String>();
        /**
         * Position sets filled by the constructor; a position found in none of them and not equal
         * to mCampanitaPosition is drawn as a non-pending match row.
         */
        private final TreeSet<Integer> mSeparatorsSet;
        private final TreeSet<Integer> mFutureMatchSet;
        private final TreeSet<Integer> mCurrentFixtureSet;
        private final TreeSet<Integer> mCampaignSet;
        private final int futureLayoutResourceId = R.layout.marcador_future_item;
        private final int noFutureLayoutResourceId = R.layout.marcador_no_future_item;
        /**
         * Separator rows and campaign rows inflate the same header layout, each binding different
         * views from it.
         */
        private final int separatorLayoutResourceId = R.layout.jornadas_campaign_header;
        private final int fixtureSeparatorLayoutResourceId = R.layout.view_category_title;
        private final int fixtureCampaginLayoutResourceId = R.layout.jornadas_campaign_header;
        private final int campanitaNoticeResourceId = R.layout.campanita_notice;
        private final Context context;
        private final boolean mayShowVideoGoal;
        DisplayMetrics metrics;
        String pendingText;
        /**
         * Holds the caller's array itself, and refreshItem writes into it in place.
         */
        private MarcadorItem[] data = null;
        /**
         * -1 means there is no bell notice; when several MarcadorCampanitaItem entries are passed,
         * the position of the last one is kept.
         */
        private int mCampanitaPosition = -1;
        Map<String, String> campaignLinkMap = null;
        private ShowCasesUtils showCasesUtils;
        /**
         * Set only through addFirebaseUtils; while it is null, opening a video highlight reports
         * no event.
         */
        private FirebaseUtils firebaseUtils;

        /**
         * Walks the items once and tests MarcadorMatchItem first, then MarcadorJornadaItem,
         * MarcadorCampaignItem and MarcadorCampanitaItem; anything else becomes a separator. A
         * PLAYING_NOW or FINISHED match enters no set and so falls through to TYPE_NO_FUTURE_ITEM.
         * Example: [header, fixture, pending match, finished match] gives separators {0}, fixtures
         * {1}, future {2}, and leaves position 3 unlisted.
         */
        public MarcadorJornadaItemAdapter(Context c, MarcadorItem[] items, boolean mayShowVideoGoal) {
            mSeparatorsSet = new TreeSet<>();
            mFutureMatchSet = new TreeSet<>();
            mCurrentFixtureSet = new TreeSet<>();
            mCampaignSet = new TreeSet<>();

            context = c;
            this.mayShowVideoGoal = mayShowVideoGoal;

            // Density of the context's display, read later to cap the width of long TV labels.
            metrics = context.getResources().getDisplayMetrics();
            showCasesUtils = new ShowCasesUtils(c);
            data = items;
            for (int pos = 0; pos < items.length; pos++) {
                if (items[pos] instanceof MarcadorMatchItem) {
                    if (((MarcadorMatchItem) items[pos]).matchType == MatchType.PENDING) {
                        mFutureMatchSet.add(pos);
                    }
                } else if (items[pos] instanceof MarcadorJornadaItem) {
                    mCurrentFixtureSet.add(pos);
                } else if (items[pos] instanceof MarcadorCampaignItem) {
                    mCampaignSet.add(pos);
                } else if (items[pos] instanceof MarcadorCampanitaItem) {
                    mCampanitaPosition = pos;
                } else {
                    mSeparatorsSet.add(pos);
                }
            }
        }

        /**
         * Separators, fixture titles and the bell notice are not clickable; campaign rows and
         * match rows are.
         */
        @Override
        public boolean isEnabled(int position) {
            return !mSeparatorsSet.contains(position) && !mCurrentFixtureSet.contains(position)
                    && mCampanitaPosition != position;
        }

        @Override
        public long getItemId(int position) {
            return data[position].id;
        }

        /**
         * Each position is in at most one set, so the order of checks only matters for the
         * fallback: a position found nowhere, and not the bell notice, is a no-future match row.
         */
        @Override
        public int getItemViewType(int position) {
            if (mSeparatorsSet.contains(Integer.valueOf(position))) {
                return TYPE_SEPARATOR;
            } else if (mCurrentFixtureSet.contains(Integer.valueOf(position))) {
                return TYPE_FIXTURE_TITLE;
            } else if (mFutureMatchSet.contains(Integer.valueOf(position))) {
                return TYPE_FUTURE_ITEM;
            } else if (mCampaignSet.contains(Integer.valueOf(position))) {
                return TYPE_CAMPAIGN_ITEM;
            } else if (mCampanitaPosition == position) {
                return TYPE_CAMPANITA_ITEM;
            } else {
                return TYPE_NO_FUTURE_ITEM;
            }
        }

        /**
         * Finds the first position whose item id equals the new item's match id, replaces that
         * item and redraws; with no match nothing changes and no redraw is requested. The view
         * type sets are not rebuilt, so the replacement must be a match item of the same pending
         * or non-pending kind as the item it replaces, and its getMatch() must be non-null.
         */
        public void refreshItem(MarcadorMatchItem item) {

            Integer index = null;
            for (int i = 0; i <= data.length - 1; i++) {
                if (data[i].id == item.getMatch().getId()) {
                    index = i;
                    break;
                }
            }
            if (index != null) {
                data[index] = item;
                notifyDataSetChanged();
            }
        }

        /**
         * Inflates a layout only when the ListView offers no recycled row. Because getItemViewType
         * and getViewTypeCount are implemented, a recycled convertView always comes from a row of
         * the same type, so its tag holds a holder with the matching views. Every binding below
         * must therefore set or reset any state left behind by the item that row showed before.
         */
        @Override
        @SuppressLint("NewApi")
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        public View getView(int position, View convertView, ViewGroup parent) {

            View row = convertView;
            MarcadorItemHolder holder = null;

            int type = getItemViewType(position);

            if (row == null) {

                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // Both match layouts share the titles, bell and prediction views; only the
                // no-future layout has classification icons, play icon, separator and result
                // container, and these stay null in a future row's holder.
                if (type == TYPE_FUTURE_ITEM || type == TYPE_NO_FUTURE_ITEM) {

                    holder = new MarcadorItemHolder();
                    if (type == TYPE_FUTURE_ITEM) {
                        row = inflater.inflate(futureLayoutResourceId, parent, false);
                        holder.topText = (RobotoTextView) row.findViewById(R.id.txtTitleTv);
                        holder.bottomText = (TextView) row.findViewById(R.id.txtTitleTime);
                        holder.txtResultIdaLocal = (RobotoTextView) row.findViewById(R.id.txtResultIdaLocal);
                        holder.txtResultIdaVisitor = (RobotoTextView) row.findViewById(R.id.txtResultIdaVis);
                    } else {


                        row = inflater.inflate(noFutureLayoutResourceId, parent, false);

                        holder.topText = (RobotoTextView) row.findViewById(R.id.txtResultVuelta);
                        holder.bottomText = (TextView) row.findViewById(R.id.txtTitleTime);
                        holder.classifiedLocal = (ImageView) row.findViewById(R.id.imageLocalClassified);
                        holder.classifiedVisistant = (ImageView) row.findViewById(R.id.imageVisitantClassified);
                        holder.txtResultIdaLocal = (RobotoTextView) row.findViewById(R.id.txtResultIdaLocal);
                        holder.txtResultIdaVisitor = (RobotoTextView) row.findViewById(R.id.txtResultIdaVis);

                        //No future match
                        holder.verticalSeparator = row.findViewById(R.id.verticalSeparator);
                        holder.playIcon = row.findViewById(R.id.playIcon);
                        holder.resultContainer = row.findViewById(R.id.resultContainer);
                    }
                    holder.txtMainTitle = (RobotoTextView) row.findViewById(R.id.txtTitleLoc);
                    holder.txtSubTitle = (RobotoTextView) row.findViewById(R.id.txtTitleVis);
                    //Bell
                    holder.littleBell = (ImageView) row.findViewById(R.id.little_bell);
                    holder.predictionMark = row.findViewById(R.id.prediction_mark);

                } else if (type == TYPE_FIXTURE_TITLE) {
                    row = inflater.inflate(fixtureSeparatorLayoutResourceId, parent, false);
                    holder = new MarcadorItemHolder();
                    holder.fixtureTitle = (RobotoTextView) row.findViewById(R.id.jornadaTitleTV);
                } else if (type == TYPE_CAMPAIGN_ITEM) {
                    row = inflater.inflate(fixtureCampaginLayoutResourceId, parent, false);
                    holder = new MarcadorItemHolder();
                    holder.txtCampaign = (RobotoTextView) row.findViewById(R.id.campaign);
                } else if (type == TYPE_CAMPANITA_ITEM) {
                    row = inflater.inflate(campanitaNoticeResourceId, parent, false);
                    holder = new MarcadorItemHolder();
                    // The bell notice puts its single text view in the topText slot.
                    holder.topText = (RobotoTextView) row.findViewById(android.R.id.text1);
                } else {
                    row = inflater.inflate(separatorLayoutResourceId, parent, false);
                    holder = new MarcadorItemHolder();
                    holder.txtMainTitle = (RobotoTextView) row.findViewById(R.id.title);
                    holder.txtSubTitle = (RobotoTextView) row.findViewById(R.id.subTitle);
                    holder.txtCampaign = (RobotoTextView) row.findViewById(R.id.campaign);
                }

                row.setTag(holder);
            } else {
                holder = (MarcadorItemHolder) row.getTag();
            }

            // Binding shared by all types: only match rows and separators may carry a non-null
            // mainTitle or subTitle, since the fixture, campaign and bell holders leave their
            // title fields null.
            MarcadorItem marcadorItem = data[position];
            if (marcadorItem.mainTitle != null) {
                holder.txtMainTitle.setText(marcadorItem.mainTitle);
            }

            if (marcadorItem.subTitle != null) {
                holder.txtSubTitle.setText(marcadorItem.subTitle);
            }

            if (type == TYPE_FIXTURE_TITLE) {
                MarcadorJornadaItem fixtureItem = (MarcadorJornadaItem) marcadorItem;
                holder.fixtureTitle.setText(fixtureItem.fixtureText.toUpperCase());
            } else if (type == TYPE_FUTURE_ITEM || type == TYPE_NO_FUTURE_ITEM) {

                MarcadorMatchItem marcadorMatchItem = (MarcadorMatchItem) marcadorItem;
                // A value outside 0 to 3 leaves the bell as it was for the row's previous item.
                if (marcadorMatchItem.subscription == 1) {
                    holder.littleBell.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_notifications_gray_24dp));
                    holder.littleBell.setVisibility(View.VISIBLE);
                } else if (marcadorMatchItem.subscription == 0) {
                    holder.littleBell.setVisibility(View.INVISIBLE);
                } else if (marcadorMatchItem.subscription == 2) {
                    holder.littleBell.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_notifications_off_gray_24dp));
                    holder.littleBell.setVisibility(View.VISIBLE);
                } else if (marcadorMatchItem.subscription == 3) {
                    holder.littleBell.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_star_black_24dp));
                    holder.littleBell.setVisibility(View.VISIBLE);
                }

                // predictionState is an Integer, so the comparisons with 1, 2 and 3 unbox it, and
                // the null check keeps that unboxing from throwing.
                if(marcadorMatchItem.predictionState != null){
                    if(marcadorMatchItem.predictionState == 1){
                        holder.predictionMark.setBackground(context.getDrawable(R.drawable.right_prediction_mark_background));
                    } else if(marcadorMatchItem.predictionState == 2){
                        holder.predictionMark.setBackground(context.getDrawable(R.drawable.partial_prediction_mark_background));
                    } else if(marcadorMatchItem.predictionState == 3){
                        holder.predictionMark.setBackground(context.getDrawable(R.drawable.wrong_prediction_mark_background));
                    } else{
                        holder.predictionMark.setBackground(context.getDrawable(R.drawable.prediction_mark_background));
                    }
                    holder.predictionMark.setVisibility(View.VISIBLE);
                } else {
                    holder.predictionMark.setVisibility(View.INVISIBLE);
                }
                if (type == TYPE_NO_FUTURE_ITEM) {
                    holder.txtMainTitle.setText(marcadorItem.mainTitle);
                    if (marcadorItem.subTitle != null) {
                        holder.txtSubTitle.setText(marcadorItem.subTitle);
                    }
                }

                // Splits "local-visitor" on '-': "2-1" puts "2" into the local first-leg view and
                // "1" into the visitor one, and the visitor score is written only when subTitle is
                // non-null.
                if (marcadorMatchItem.previousMatchScore != null && !marcadorMatchItem.previousMatchScore.equals("")) {
                    String scoresText = marcadorMatchItem.previousMatchScore;
                    String[] scores = scoresText.split("-");
                    String local = scores[0];
                    String visitor = scores[1];
                    holder.txtMainTitle.setText(marcadorItem.mainTitle);
                    holder.txtResultIdaLocal.setText(local);
                    if (marcadorItem.subTitle != null) {
                        holder.txtSubTitle.setText(marcadorItem.subTitle);
                        holder.txtResultIdaVisitor.setText(visitor);
                    }
                    holder.txtResultIdaLocal.setVisibility(View.VISIBLE);
                    holder.txtResultIdaVisitor.setVisibility(View.VISIBLE);
                }

                if (marcadorMatchItem.bottomText != null) {
                    holder.bottomText.setText(marcadorMatchItem.bottomText);
                    holder.bottomText.setVisibility(View.VISIBLE);
                } else {
                    // A row hidden here is set VISIBLE again above when it is reused for an item
                    // with bottomText.
                    holder.bottomText.setVisibility(View.GONE);
                }

                // addRule with 0 removes any ALIGN_PARENT_TOP rule the else branch added when this
                // row last showed an item without topText.
                if (marcadorMatchItem.topText != null) {
                    holder.topText.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) holder.bottomText.getLayoutParams();
                    topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    holder.bottomText.setLayoutParams(topParams);
                    // Labels of 16 or more characters get a maximum width in pixels by density
                    // bucket: 170 for high, 140 for medium, 90 for low. Any other density keeps
                    // whatever maximum width the view already had.
                    if (marcadorMatchItem.topText.length() >= 16) {
                        switch (metrics.densityDpi) {
                            case DisplayMetrics.DENSITY_HIGH: {
                                holder.topText.setMaxWidth(170);
                                break;
                            }
                            case DisplayMetrics.DENSITY_LOW: {
                                holder.topText.setMaxWidth(90);
                                break;
                            }
                            case DisplayMetrics.DENSITY_MEDIUM: {
                                holder.topText.setMaxWidth(140);
                                break;
                            }
                        }
                        holder.topText.setText(marcadorMatchItem.topText);
                    } else {
                        holder.topText.setText(marcadorMatchItem.topText);
                    }
                } else {
                    // Both the GONE visibility and the added ALIGN_PARENT_TOP rule are undone above
                    // when a recycled row is reused for an item with topText.
                    holder.topText.setVisibility(View.GONE);
                    if (marcadorMatchItem.bottomText != null) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                                holder.bottomText.getLayoutParams();
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        holder.bottomText.setLayoutParams(params);
                    }
                }

                // Pending rows color the TV badge by channel. Text with a comma must split into
                // exactly two channels, and the badge is blue only when Utils.isPayPerView accepts
                // both, otherwise orange; three or more parts keep the previous background. A
                // single channel is blue when pay-per-view, grey for "Sin emisión" or "TV por
                // confirmar", and orange otherwise.
                if (type == TYPE_FUTURE_ITEM) {
                    holder.topText.setTextColor(Color.WHITE);
                    if(holder.topText.getText().toString().contains(",")){
                        String[] tvsOptions = holder.topText.getText().toString().split(",");
                        if(tvsOptions.length == 2){
                            String tvLocal = tvsOptions[0].trim();
                            String tvVisitor = tvsOptions[1].trim();
                            if(Utils.isPayPerView(tvLocal) && Utils.isPayPerView(tvVisitor)){
                                // setBackground exists only from Jelly Bean on; older releases
                                // fall back to setBackgroundDrawable.
                                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                                    holder.topText.setBackground(context.getResources().getDrawable(R.drawable.blue_round_match_tv));
                                else
                                    holder.topText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.blue_round_match_tv));
                            } else {
                                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                                    holder.topText.setBackground(context.getResources().getDrawable(R.drawable.orange_round_match_tv));
                                else
                                    holder.topText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.orange_round_match_tv));
                            }
                        }
                    } else if (Utils.isPayPerView(holder.topText.getText().toString())) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                            holder.topText.setBackground(context.getResources().getDrawable(R.drawable.blue_round_match_tv));
                        else
                            holder.topText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.blue_round_match_tv));
                    } else if (holder.topText.getText().equals("Sin emisión") || holder.topText.getText().equals("TV por confirmar")) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                            holder.topText.setBackground(context.getResources().getDrawable(R.drawable.grey_round_match_tv));
                        else
                            holder.topText.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.grey_round_match_tv));
                    } else {
                        holder.topText.setBackground(context.getResources().getDrawable(R.drawable.orange_round_match_tv));
                    }
                } else {
                    // Non-pending rows: topSubText "1-0" puts "1" and "0" into the first-leg score
                    // views, and both titles are written again alongside them.
                    if (marcadorMatchItem.topSubText != null && !marcadorMatchItem.topSubText.equals("")) {
                        String scoresText = marcadorMatchItem.topSubText;
                        String[] scores = scoresText.split("-");
                        String local = scores[0];
                        String visitor = scores[1];
                        holder.txtResultIdaLocal.setText(local);
                        holder.txtResultIdaVisitor.setText(visitor);
                        holder.txtResultIdaVisitor.setVisibility(View.VISIBLE);
                        holder.txtResultIdaLocal.setVisibility(View.VISIBLE);
                        holder.txtMainTitle.setText(marcadorItem.mainTitle);
                        holder.txtSubTitle.setText(marcadorItem.subTitle);
                    }
                    // A live match gets the primary text color, hides both classification icons
                    // and applies the bell again for values 0, 1 and 2; value 3 is handled only by
                    // the shared code above.
                    if (marcadorMatchItem.matchType == MatchType.PLAYING_NOW) {
                        holder.topText.setTextColor(context.getResources().getColor(R.color.primary));
                        holder.classifiedLocal.setVisibility(View.GONE);
                        holder.classifiedVisistant.setVisibility(View.GONE);
                        if (marcadorMatchItem.subscription == 1) {
                            holder.littleBell.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_notifications_gray_24dp));
                            holder.littleBell.setVisibility(View.VISIBLE);
                        } else if (marcadorMatchItem.subscription == 0) {
                            holder.littleBell.setVisibility(View.INVISIBLE);
                        } else if (marcadorMatchItem.subscription == 2) {
                            holder.littleBell.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_notifications_off_gray_24dp));
                            holder.littleBell.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Non-live rows reaching here are finished matches, since a pending match
                        // always gets the future layout.
                        holder.topText.setTextColor(context.getResources().getColor(R.color.dark_grey));
                        if (marcadorMatchItem.classifiedType == ClassifiedType.CLASSIFIED_LOCAL) {
                            holder.classifiedLocal.setVisibility(View.VISIBLE);
                            holder.classifiedVisistant.setVisibility(View.GONE);
                        } else if (marcadorMatchItem.classifiedType == ClassifiedType.CLASSIFIED_VISITANT) {
                            holder.classifiedLocal.setVisibility(View.GONE);
                            holder.classifiedVisistant.setVisibility(View.VISIBLE);
                        } else {
                            holder.classifiedLocal.setVisibility(View.GONE);
                            holder.classifiedVisistant.setVisibility(View.GONE);
                        }
                    }

                    // Called only in this no-future branch, the only layout whose holder has
                    // playIcon, verticalSeparator and resultContainer.
                    if (mayShowVideoGoal) setupVideoGoal(holder, marcadorMatchItem);
                }
            } else if (type == TYPE_CAMPAIGN_ITEM) {
                MarcadorCampaignItem campaignItem = (MarcadorCampaignItem) marcadorItem;
                holder.txtCampaign.setVisibility(View.VISIBLE);
                String campaignText = campaignItem.campaignText;
                String campaignHtml = campaignText;

                List<HtmlLink> links = new HtmlLinkExtractor().grabHTMLLinks(campaignText);
                // A link is rewritten only where it sits inside a double-quoted attribute, because
                // the replace targets the raw link plus a closing quote and the new href gets a
                // quote appended to keep the attribute closed.
                for (HtmlLink link : links) {
                    // Strips the internal link marker. Only hrefs that then end in
                    // "drabelio/" are rewritten.
                    String href = link.link.replace("com.drabelio.android.campaign", "");//descarto el link interno
                    if (href.endsWith("drabelio/")) {
                        // sustituyo el prefijo hasta el último "http" por "fav24"
                        String protocolo = href.substring(0, href.lastIndexOf("http"));
                        href = href.replace(protocolo + "http", "fav24");
                        // The whole campaign text, URL-encoded, is passed as the texto query
                        // parameter.
                        href = href + "?texto=" + URLEncoder.encode(campaignText);
                        href = href + "\"";//cierro el link

                        //Hago el replace en el html que voy construyendo
                        campaignHtml = campaignHtml.replace(link.link + "\"", href);
                    }
                }

                // The result of Html.fromHtml is cast to Spannable so spans can be added; each
                // link's range then gets an UnderlineSpan subclass whose draw state turns
                // underlining off.
                Spannable myHtmlText = ((Spannable) Html.fromHtml(campaignHtml));
                for (URLSpan span : myHtmlText.getSpans(0, myHtmlText.length(), URLSpan.class)) {
                    int start = myHtmlText.getSpanStart(span);
                    int end = myHtmlText.getSpanEnd(span);
                    myHtmlText.setSpan(new UnderlineSpan() {
                        public void updateDrawState(TextPaint tp) {
                            tp.setUnderlineText(false);
                        }
                    }, start, end, 0);
                }

                holder.txtCampaign.setText(noTrailingWhiteLines(myHtmlText));
                // LinkMovementMethod makes the URLSpans respond to taps; without it the links
                // would show but not open.
                holder.txtCampaign.setMovementMethod(LinkMovementMethod.getInstance());
                holder.txtCampaign.setLinksClickable(true);
                holder.txtCampaign.setLinkTextColor(context.getResources().getColor(R.color.url_linkG));
                holder.txtCampaign.setFocusableInTouchMode(true);


            } else if (type == TYPE_CAMPANITA_ITEM) {
                MarcadorCampanitaItem campanitaMarcadorItem = (MarcadorCampanitaItem) marcadorItem;
                int text = 0;
                if (campanitaMarcadorItem.unfinishedMatches == 1) {
                    text = R.string.campanita_unfinished_1;
                } else if (campanitaMarcadorItem.unfinishedMatches > 1) {
                    text = R.string.campanita_unfinished_more;
                }
                // text stays 0 when no string applies, and 0 is never a valid resource id, so it
                // marks the case in which the row is hidden.
                if (text != 0) {
                    holder.topText.setText(text);
                } else {
                    row.setVisibility(View.GONE);
                }
            } else {
                // Hidden subtitles and campaigns are never made visible again here when a recycled
                // separator row is reused. txtCampaign is looked up from this layout's campaign
                // view.
                if (marcadorItem.subTitle == null) {
                    holder.txtSubTitle.setVisibility(View.GONE);
                }

                // Uses the same link rewrite as campaign rows, but the texto parameter carries
                // campaignDescription rather than the full HTML, and the rewrite is applied to
                // campaignText itself.
                if (marcadorItem.campaign == null) {
                    holder.txtCampaign.setVisibility(View.GONE);
                } else {
                    holder.txtCampaign.setVisibility(View.VISIBLE);
                    String campaignDescription = marcadorItem.campaignDescription;
                    String campaignText = marcadorItem.campaign;

                    List<HtmlLink> links = new HtmlLinkExtractor().grabHTMLLinks(campaignText);
                    for (HtmlLink link : links) {
                        String href = link.link.replace("com.drabelio.android.campaign", "");//descarto el link interno
                        if (href.endsWith("drabelio/")) {
                            // sustituyo el prefijo hasta el último "http" por "fav24"
                            String protocolo = href.substring(0, href.lastIndexOf("http"));
                            href = href.replace(protocolo + "http", "fav24");
                            href = href + "?texto=" + URLEncoder.encode(campaignDescription);
                            href = href + "\"";//cierro el link

                            //Hago el replace en el campaignText que estoy leyendo
                            campaignText = campaignText.replace(link.link + "\"", href);

                        }
                    }

                    Spannable myHtmlText = ((Spannable) Html.fromHtml(campaignText));
                    for (URLSpan span : myHtmlText.getSpans(0, myHtmlText.length(), URLSpan.class)) {
                        int start = myHtmlText.getSpanStart(span);
                        int end = myHtmlText.getSpanEnd(span);
                        myHtmlText.setSpan(new UnderlineSpan() {
                            public void updateDrawState(TextPaint tp) {
                                tp.setUnderlineText(false);
                            }
                        }, start, end, 0);
                    }

                    holder.txtCampaign.setText(noTrailingWhiteLines(myHtmlText));

                    holder.txtCampaign.setMovementMethod(LinkMovementMethod.getInstance());
                    holder.txtCampaign.setLinksClickable(true);

                    holder.txtCampaign.setLinkTextColor(context.getResources().getColor(R.color.url_linkG));
                    holder.txtCampaign.setFocusableInTouchMode(true);
                }
            }
            return row;
        }

        /**
         * Shows the offer icon only when the offer exists, both flags equal 1 and the holder has
         * an offer view; in every other case the view is left untouched.
         */
        private void setMatchOfferAwardIcon(FixtureMatchOfferTO matchOfferTo, MarcadorItemHolder holder) {
            if (matchOfferTo != null && matchOfferTo.getShowOffer() == MarcadorJornadaItemAdapter.SHOW_MATCH_OFFER &&
                    matchOfferTo.getOfferEnabled() == MarcadorJornadaItemAdapter.MATCH_OFFER_ENABLED &&
                    holder.matchOfferIV != null) {
                holder.matchOfferIV.setImageBitmap(Utils.getMatchOfferIcon(context, matchOfferTo.getOfferIcon()));
                holder.matchOfferIV.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Once a finished match is past the highlight delay, replaces the row's bottom text with
         * the play label and puts the click listener on the result container. Otherwise the bottom
         * text is restored (empty when null) and the listener is cleared, so a recycled row cannot
         * open the highlights of the match it showed before.
         */
        private void setupVideoGoal(final MarcadorItemHolder holder, final MarcadorMatchItem marcadorItem) {
            if (marcadorItem.matchType == MatchType.FINISHED && shouldShowVideoGoal(marcadorItem.match)) {
                holder.bottomText.setText(context.getString(R.string.play));
                holder.playIcon.setVisibility(View.VISIBLE);
                holder.resultContainer.setOnClickListener(v -> onVideoGoalPressed(marcadorItem.match, marcadorItem.mainTitle, marcadorItem.subTitle));
                holder.verticalSeparator.setVisibility(View.VISIBLE);
            } else {
                holder.bottomText.setText(marcadorItem.bottomText != null ? marcadorItem.bottomText : "");
                holder.playIcon.setVisibility(View.GONE);
                holder.resultContainer.setOnClickListener(null);
                holder.verticalSeparator.setVisibility(View.GONE);
            }
        }

        /**
         * A local score of 2 and a visitor score of 1 give "2-1", and the title joins the team
         * names the same way, as in "A-B". The onboarding path opens the player with
         * isStartBtnPressed false, the direct path with true.
         */
        private void onVideoGoalPressed(Match match, String mainTitle, String subTitle) {
            String matchScore = match.getScoreLocal() + "-" + match.getScoreVisitor();
            String matchTitle = mainTitle + "-" + subTitle;
            if (showCasesUtils.shouldShowVideoHighlightsOnBoarding()) {
                showVideoGoalShowCase(matchTitle, matchScore);
            } else {
                openVideoGoal(matchTitle, matchScore, true);
            }
        }

        /**
         * Only the positive button stores the onboarding as shown and opens the highlights;
         * dismissing the dialog any other way opens nothing and stores nothing.
         */
        private void showVideoGoalShowCase(final String matchTitle, final String matchScore) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle(R.string.video_highlight_onboarding_title);
            dialogBuilder.setMessage(R.string.video_highlight_onboarding_desc);
            dialogBuilder.setPositiveButton(R.string.understood, (d, v) -> {
                showCasesUtils.storeVideoHighlightsOnBoardingShown();
                openVideoGoal(matchTitle, matchScore, false);
            });
            dialogBuilder.create().show();
        }

        /**
         * Reports the event with the fixed source "FIXTURE" before starting the activity, and only
         * when addFirebaseUtils supplied an instance.
         */
        private void openVideoGoal(String matchTitle, String matchScore, boolean isStartBtnPressed) {
            if (firebaseUtils != null) {
                firebaseUtils.reportStartVideoGoalEvent("FIXTURE");
            }
            context.startActivity(VideoGoalActivity.Companion.videoHighlightInstance(context, matchTitle, matchScore, isStartBtnPressed));
        }

        /**
         * True once the current time is strictly after kickoff plus 150 minutes: kickoff at 20:00
         * gives a 22:30 threshold, so at exactly 22:30 it is still false and a minute later it is
         * true.
         */
        private boolean shouldShowVideoGoal(Match match) {
            Calendar finishedDate = Calendar.getInstance();
            finishedDate.setTimeInMillis(match.getDateMatch().getTime());
            finishedDate.add(Calendar.MINUTE, 150);
            Date now = new Date();
            return now.getTime() > finishedDate.getTimeInMillis();
        }

        /**
         * Optional, and may be called at any time after construction; later clicks use the most
         * recent instance.
         */
        public void addFirebaseUtils(FirebaseUtils firebaseUtils) {
            this.firebaseUtils = firebaseUtils;
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        /**
         * Strips only trailing '\n' characters, one at a time: "Promo\n\n" becomes "Promo", text
         * made only of newlines becomes empty, and a trailing space or '\r' stops the loop.
         */
        CharSequence noTrailingWhiteLines(CharSequence text) {

            while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
                text = text.subSequence(0, text.length() - 1);
            }
            return text;
        }

        /**
         * Must exceed the highest id getItemViewType returns (6), which is why it is 7 although
         * only six types are used.
         */
        @Override
        public int getViewTypeCount() {
            return TYPE_MAX_COUNT;
        }

        /**
         * View cache stored as each row's tag. Only the fields found in that row's inflated layout
         * are set and the rest stay null for the row's lifetime, so binding code must touch only
         * the fields of its own type.
         */
        static class MarcadorItemHolder {
            RobotoTextView txtMainTitle;
            RobotoTextView txtSubTitle, fixtureTitle, txtCampaign;
            RobotoTextView topText;
            TextView bottomText;
            TextView topSubText;
            RobotoTextView txtResultIdaLocal;
            RobotoTextView txtResultIdaVisitor;
            ImageView iconLocal;
            ImageView iconVisitante;
            RobotoTextView txtClassifLocal;
            RobotoTextView txtClassifVisitor;
            ImageView classifiedLocal;
            ImageView classifiedVisistant;
            ImageView matchOfferIV;
            ImageView littleBell;
            View predictionMark;
            //No future match
            View verticalSeparator;
            View playIcon;
            View resultContainer;
        }

        /**
         * URLSpan variant that draws its link without an underline, clearing the flag after the
         * default link drawing state has been applied.
         */
        public class URLSpanNoUnderline extends URLSpan {
            public URLSpanNoUnderline(String url) {
                super(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }
    }
}
