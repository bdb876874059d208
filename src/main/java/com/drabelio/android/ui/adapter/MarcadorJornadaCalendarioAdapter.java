/*
 * Holds the row models for a fixtures calendar list and the list adapter that draws them. Items
 * that are plain MarcadorItem become section headers; MarcadorMatchItem rows use one of two
 * layouts, the future layout for pending matches and the no-future layout for every other match
 * type. The adapter sorts positions into a header set and a pending set once in its constructor,
 * and getItemViewType, isEnabled and getView all read those sets, so the kind of item at each
 * position must stay fixed afterwards. In getView, pending rows colour their broadcaster label by
 * channel name, while other rows show classified icons, a sub text and live colouring.
 */
package com.drabelio.android.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralririo.goles.rackservices.to.fixtures.FixtureMatchOfferTO;
import com.drabelio.android.R;
import com.drabelio.android.ui.view.RobotoTextView;
import com.drabelio.android.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class MarcadorJornadaCalendarioAdapter {

    /**
     * Base row model; when used directly rather than as a match, the adapter draws it as a section
     * header from mainTitle in upper case.
     */
    public static class MarcadorItem {
        public String mainTitle;
        public String subTitle;
        public String campaign;
        public String campaignDescription;
        public long id;

        public MarcadorItem() {
        }

        public MarcadorItem(String mainTitle, String subTitle, long id, String campaign) {
            super();
            this.mainTitle = mainTitle;
            this.subTitle = subTitle;
            this.id = id;
            this.campaign = campaign;
        }

        public MarcadorItem(String mainTitle, String subTitle, long id, String campaign, String campaignDescription) {
            this(mainTitle, subTitle, id, campaign);
            this.campaignDescription = campaignDescription;
        }
    }

    /**
     * Row model for one match; matchType picks its layout and the remaining fields fill the
     * labels, icons and subscription bell.
     */
    public static class MarcadorMatchItem extends MarcadorItem {
        public String txtIdaLocal;
        public String txtIdaVisitor;
        public MatchType matchType;
        public String topText;
        public String bottomText;
        public String topSubText;
        public String previousMatchScore;
        public FixtureMatchOfferTO matchOffer;
        public ClassifiedType classifiedType; 
        public boolean subscription;

        /**
         * Only this constructor and the one taking a ClassifiedType set classifiedType; the others
         * leave it null, which getView handles like NONE because neither classified branch
         * matches.
         */
        public MarcadorMatchItem() {
            topSubText = null;
            classifiedType = ClassifiedType.NONE;
        }

        public MarcadorMatchItem(String mainTitle, String subTitle, long id, MatchType matchType, String topText, String bottomText,String campaign, String campaignDescription, FixtureMatchOfferTO matchOffer, boolean subscription ) {
            super(mainTitle, subTitle, id, null);
            this.matchType = matchType;
            this.topText = topText;
            this.bottomText = bottomText;
            this.matchOffer = matchOffer;
            this.subscription = subscription;
        }

        /**
         * Adds topSubText, which no-future rows show in the visitor first-leg text; when it is
         * null both first-leg texts are hidden.
         */
        public MarcadorMatchItem(String mainTitle, String subTitle, long id, MatchType matchType, String topText, String bottomText,String campaign, String campaignDescription, String topSubText, FixtureMatchOfferTO matchOffer, boolean subscription ) {
            this(mainTitle, subTitle, id, matchType, topText, bottomText, campaign, campaignDescription, matchOffer, subscription);
            this.topSubText = topSubText;
        }
        
        public MarcadorMatchItem(String mainTitle, String subTitle, long id, MatchType matchType, String topText, String bottomText,String campaign, String campaignDescription, String topSubText, ClassifiedType classifiedType, FixtureMatchOfferTO matchOffer, boolean subscription ) { 
        	this(mainTitle, subTitle, id, matchType, topText, bottomText, campaign, campaignDescription, topSubText, matchOffer, subscription);
        	this.classifiedType = classifiedType;
        }
        
        /**
         * Adds previousMatchScore, which pending rows split on a hyphen into local and visitor
         * first-leg scores.
         */
        public MarcadorMatchItem(String mainTitle, String subTitle, long id, MatchType matchType, String topText, String bottomText,String campaign, String campaignDescription, String topSubText, String previousMatchScore, FixtureMatchOfferTO matchOffer, boolean subscription, String inLocal, String inVisitante) {
            this(mainTitle, subTitle, id, matchType, topText, bottomText, campaign, campaignDescription, topSubText, matchOffer, subscription);
            this.previousMatchScore = previousMatchScore;
        }
        
        
    }

    /**
     * Which side, if any, shows the classified icon on a match row that is not live; live rows
     * hide both icons.
     */
    public enum ClassifiedType {
    	NONE, 
    	CLASSIFIED_LOCAL, 
    	CLASSIFIED_VISITANT
    }
    
    /**
     * Only PENDING selects the future layout; PLAYING_NOW and FINISHED share the no-future layout.
     */
    public enum MatchType {PENDING, PLAYING_NOW, FINISHED}

    /**
     * Adapter over a fixed array of row models that mixes headers with two kinds of match row.
     */
    public static class MarcadorJornadaItemAdapter extends BaseAdapter {

        /**
         * Header rows cannot be clicked or selected.
         */
        @Override
        public boolean isEnabled(int position) {
            return !mSeparatorsSet.contains(position);
        }

        private MarcadorItem[] data = null;
        private final int separatorLayoutResourceId = R.layout.view_category_title;
        /**
         * Positions of header items, filled once in the constructor.
         */
        private final TreeSet<Integer> mSeparatorsSet = new TreeSet<Integer>();
        /**
         * Positions of match items whose type is PENDING; a position is never in both sets.
         */
        private final TreeSet<Integer> mFutureMatchSet = new TreeSet<Integer>();
        private static final int TYPE_SEPARATOR = 0;
        private static final int TYPE_FUTURE_ITEM = 1;
        private static final int TYPE_NO_FUTURE_ITEM = 2;
        /**
         * Three view types, so each returned type value, 0 to 2, stays below the count the list
         * requires.
         */
        private static final int TYPE_MAX_COUNT = TYPE_NO_FUTURE_ITEM + 1;

        private final int futureLayoutResourceId = R.layout.calendario_marcador_future_item;
        private final int noFutureLayoutResourceId = R.layout.calendario_marcador_no_future_item;
        String label;
        Map<String, String> scoreOverrides =null;
        private static Map<String, String> map = new HashMap<String, String>();
        /**
         * The offer icon is shown only when both the show flag and the enabled flag of an offer
         * equal 1.
         */
        private static final int SHOW_MATCH_OFFER = 1;
        private static final int MATCH_OFFER_ENABLED = 1;
        private final Context context;
        
        public MarcadorJornadaItemAdapter(Context context,
                	MarcadorItem[] data) {
            super();
            this.context = context;
            this.data = data;
            // Any entry that is not a match item counts as a header, a null entry included, since
            // instanceof is false for null.
            for (int i = 0; i < data.length; i++) {
                if (!(data[i] instanceof MarcadorMatchItem)) {
                    mSeparatorsSet.add(i);
                } else {
                    MarcadorMatchItem mMatchItem = (MarcadorMatchItem) data[i];
                    if (mMatchItem.matchType == MatchType.PENDING) {
                        mFutureMatchSet.add(i);
                    }
                }
            }

        }

        @Override
        public long getItemId(int position) {
            // Ids come from the row items themselves, so headers report whatever id they were
            // built with.
            return data[position].id;
        }

        @Override
        public int getItemViewType(int position) {
            // Headers are checked first, then pending matches; for example, data of header,
            // pending match, finished match yields types 0, 1 and 2.
            return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : mFutureMatchSet.contains(position) ? TYPE_FUTURE_ITEM : TYPE_NO_FUTURE_ITEM;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            
            // TV channels whose label is shown on a blue background
            List<String> blueTvList = new ArrayList<String>();
            blueTvList.add(new String ("Telecable"));
			blueTvList.add(new String ("Sportman\u00eda"));
			blueTvList.add(new String ("Multigol"));
			blueTvList.add(new String ("Multideporte 6"));
			blueTvList.add(new String ("Multideporte 5"));
			blueTvList.add(new String ("Multideporte 4"));
			blueTvList.add(new String ("Multideporte 3"));
			blueTvList.add(new String ("Multideporte 2"));
			blueTvList.add(new String ("Multideporte 1"));
			blueTvList.add(new String ("Canal+"));
			blueTvList.add(new String ("C+"));
			
			blueTvList.add(new String ("C+Liga"));
			blueTvList.add(new String ("C+Liga 1"));
			blueTvList.add(new String ("C+Liga 2"));
			blueTvList.add(new String ("C+Liga 3"));
			blueTvList.add(new String ("C+Liga 4"));
			blueTvList.add(new String ("C+Liga 5"));
			blueTvList.add(new String ("C+Liga Multi"));
			
			blueTvList.add(new String ("C+Liga Camp"));
			blueTvList.add(new String ("C+Liga Camp 1"));
			blueTvList.add(new String ("C+Liga Camp 2"));
			blueTvList.add(new String ("C+Liga Camp 3"));
			blueTvList.add(new String ("C+Liga Camp 4"));
			blueTvList.add(new String ("C+Liga Camp 5"));
			blueTvList.add(new String ("C+Liga Camp 6"));
			blueTvList.add(new String ("C+Liga Camp 7"));
			blueTvList.add(new String ("C+Liga Camp 8"));
			blueTvList.add(new String ("C+Liga Camp 9"));
			
			blueTvList.add(new String ("C+F\u00fatbol"));
			blueTvList.add(new String ("C+ Carrusel"));
			
			blueTvList.add(new String ("GolT"));
			blueTvList.add(new String ("GolS"));
            blueTvList.add(new String ("GolT/S"));
			blueTvList.add(new String ("GolT Multigol"));

          
            View resTv = null;
            MarcadorItemHolder mHolder;
            int type = getItemViewType(position);
            // A new view is inflated for the row's type, while a recycled convertView reuses its
            // holder; the list hands back only views of the same type, because getItemViewType
            // separates them.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (type == TYPE_FUTURE_ITEM || type == TYPE_NO_FUTURE_ITEM) {
                    mHolder = new MarcadorItemHolder();
                    // The two match layouts bind topText to different views: the broadcaster label
                    // in the future layout and the return-leg result in the no-future layout,
                    // which alone binds the classified icons and first-leg texts.
                    if (type == TYPE_FUTURE_ITEM){
                        resTv = inflater.inflate(futureLayoutResourceId, parent, false);
                        mHolder.topText = (TextView) resTv
                                .findViewById(R.id.txtTitleTv);
                        mHolder.bottomText = (TextView) resTv
                                .findViewById(R.id.txtTitleTime);
                    } else {
                        resTv = inflater.inflate(noFutureLayoutResourceId, parent, false);
                        mHolder.topText = (TextView) resTv
                                .findViewById(R.id.txtResultVuelta);
                        mHolder.bottomText = (TextView) resTv
                                .findViewById(R.id.txtTitleTime);
                        mHolder.classifiedLocal = (ImageView) resTv.findViewById(R.id.imageLocalClassified);
                        mHolder.classifiedVisistant = (ImageView) resTv.findViewById(R.id.imageVisitantClassified);
                        mHolder.txtIdaLocal = (RobotoTextView) resTv.findViewById(R.id.txtResultIdaLocal);
                        mHolder.txtIdaVisitor = (RobotoTextView) resTv.findViewById(R.id.txtResultIdaVis);
                    }

                    mHolder.txtMainTitle = (TextView) resTv
                            .findViewById(R.id.txtTitleLoc);
                    mHolder.txtSubTitle = (TextView) resTv.findViewById(R.id.txtTitleVis);
                    mHolder.bell = (ImageView) resTv.findViewById(R.id.little_bell);
                    
                } else {
                    // A header holder binds only its title and divider, so every match field stays
                    // null.
                    resTv = inflater.inflate(separatorLayoutResourceId, parent, false);
                    mHolder = new MarcadorItemHolder();
                    mHolder.txtCampaign = (RobotoTextView) resTv.findViewById(R.id.jornadaTitleTV);
                    mHolder.campaignDivider = resTv.findViewById(R.id.jornadaSeparator);
                }

                resTv.setTag(mHolder);
            } else {
                mHolder = (MarcadorItemHolder) convertView.getTag();
                resTv = convertView;
            }
            MarcadorItem data = this.data[position];
            // Headers show their title in upper case; matches show it unchanged.
            if (data instanceof MarcadorMatchItem) {
                mHolder.txtMainTitle.setText(data.mainTitle);
            } else {
                mHolder.txtCampaign.setText(data.mainTitle.toUpperCase());
            }

            if (data.subTitle != null) {
                mHolder.txtSubTitle.setText((data.subTitle));
            }

            if (type == TYPE_FUTURE_ITEM || type == TYPE_NO_FUTURE_ITEM) {
                MarcadorMatchItem matchItem = (MarcadorMatchItem) data;
               
                if (type == TYPE_NO_FUTURE_ITEM) {
                    mHolder.txtMainTitle.setText((data.mainTitle));
                    if (data.subTitle != null) {
                        mHolder.txtSubTitle.setText((data.subTitle));
                    }
                }
                
                if (type == TYPE_FUTURE_ITEM){
                	// A score such as 2-1 splits into 2 and 1, so the titles read Home (2) and
                	// Away (1); a non-empty score must contain a hyphen, since the second part is
                	// read without a check.
                	if (matchItem.previousMatchScore != null && !matchItem.previousMatchScore.equals("")) {
                		String[] separatedScore = matchItem.previousMatchScore.split("-");
                		
                		String idaLocal = separatedScore[0];
                		String idaVisitor = separatedScore[1];
                		// The holder fields used here are only bound in the no-future layout.
                		if (mHolder.txtIdaLocal != null && mHolder.txtIdaVisitor != null) {
                			mHolder.txtIdaLocal.setText(idaLocal);
                			mHolder.txtIdaVisitor.setText(idaVisitor);
                		}
                		mHolder.txtMainTitle.setText(data.mainTitle + " (" + idaLocal + ")");
    					if (data.subTitle != null) {
    						mHolder.txtSubTitle.setText((data.subTitle + " (" + idaVisitor + ")"));
    					}
                	}
                }
                // The offer icon is touched only when the holder has an offer view and both offer
                // flags are 1.
                setMatchOfferAwardIcon(matchItem.matchOffer, mHolder);
                if (matchItem.bottomText != null){
                    mHolder.bottomText.setText(matchItem.bottomText);
                    mHolder.bottomText.setVisibility(View.VISIBLE);
                }else {
                    // Views hidden here are shown again when a later item has the text.
                    mHolder.bottomText.setVisibility(View.GONE);
                }
                // With top text present, addRule with 0 clears the align-top rule that an earlier
                // item without top text may have set on this recycled view.
                if (matchItem.topText != null){
                    mHolder.topText.setText(matchItem.topText);
                    mHolder.topText.setVisibility(View.VISIBLE);
                    RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) mHolder.bottomText.getLayoutParams();
                    topParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                    mHolder.bottomText.setLayoutParams(topParams);
                }else {
                    mHolder.topText.setVisibility(View.GONE);
                    if (matchItem.bottomText != null) {
                        // With no top text the bottom text moves to the top; the rule is removed
                        // above when a recycled view gets top text.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mHolder.bottomText.getLayoutParams();
                        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        mHolder.bottomText.setLayoutParams(params);
                    }
                }
                // Pending rows pick the label background from the channel list: for two
                // comma-separated names such as C+Liga, GolT, both trimmed names must be listed
                // for blue, otherwise orange; three or more names leave the background unchanged.
                if (type == TYPE_FUTURE_ITEM){

                    if (type == TYPE_FUTURE_ITEM){
                    	mHolder.topText.setTextColor(Color.WHITE);
                    	if (mHolder.topText.getText().toString().contains(",")){
                    		 String[] cadena = mHolder.topText.getText().toString().split(",");

                    		if (cadena.length == 2){
                                String primeraTv = cadena[0];
                                String sgoundTv = cadena[1];
                                if ((blueTvList.contains(primeraTv.trim()) && blueTvList.contains(sgoundTv.trim()))) {
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        mHolder.topText.setBackground(context.getResources()
                                                .getDrawable(R.drawable.blue_round_match_tv));
                                    } else {
                                        mHolder.topText.setBackgroundDrawable(context.getResources()
                                                .getDrawable(R.drawable.blue_round_match_tv));
                                    }
                                }else{
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        mHolder.topText.setBackground(context.getResources()
                                                .getDrawable(R.drawable.orange_round_match_tv));
                                    } else {
                                        mHolder.topText.setBackgroundDrawable(context.getResources()
                                                .getDrawable(R.drawable.orange_round_match_tv));
                                    }
                                }

                            }
                    	}
                        else {
                            // A single label is compared whole without trimming: a listed channel
                            // gets blue, the two no-broadcast labels get grey and any other text
                            // gets orange.
                            if (blueTvList.contains(mHolder.topText.getText())){
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    mHolder.topText.setBackground(context.getResources()
                                            .getDrawable(R.drawable.blue_round_match_tv));
                                } else {
                                    mHolder.topText.setBackgroundDrawable(context.getResources()
                                            .getDrawable(R.drawable.blue_round_match_tv));
                                }
                            }else{

                                if(!mHolder.topText.getText().equals("Sin emisi\u00f3n") && !mHolder.topText.getText().equals("TV por confirmar")){
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        mHolder.topText.setBackground(context.getResources()
                                                .getDrawable(R.drawable.orange_round_match_tv));
                                    } else {
                                        mHolder.topText.setBackgroundDrawable(context.getResources()
                                                .getDrawable(R.drawable.orange_round_match_tv));
                                    }
                                }else{
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                        mHolder.topText.setBackground(context.getResources()
                                                .getDrawable(R.drawable.grey_round_match_tv));
                                    } else {
                                        mHolder.topText.setBackgroundDrawable(context.getResources()
                                                .getDrawable(R.drawable.grey_round_match_tv));
                                    }
                                }
                            }

                        }
                    }

                    mHolder.topText.setTextColor(Color.WHITE);

                }else { 

                	if (matchItem.topSubText != null) {
                        mHolder.txtIdaVisitor.setText(matchItem.topSubText);
                        mHolder.txtIdaVisitor.setVisibility(View.VISIBLE);
                    } else {
                        mHolder.txtIdaVisitor.setVisibility(View.GONE);
                        mHolder.txtIdaLocal.setVisibility(View.GONE);
                    }
                	
                	// Live matches hide both classified icons and colour the result text with the
                	// primary colour; other matches show at most the one icon named by
                	// classifiedType.
                	if (matchItem.matchType == MatchType.PLAYING_NOW) {
	                	mHolder.classifiedLocal.setVisibility(View.GONE);
	                	mHolder.classifiedVisistant.setVisibility(View.GONE);
	                	mHolder.topText.setTextColor(context.getResources().getColor(R.color.primary));
                	} else {
	                	if (matchItem.classifiedType == ClassifiedType.CLASSIFIED_LOCAL) {
	                		mHolder.classifiedLocal.setVisibility(View.VISIBLE);
	                		mHolder.classifiedVisistant.setVisibility(View.GONE);
	                	} else if (matchItem.classifiedType == ClassifiedType.CLASSIFIED_VISITANT) {
	                		mHolder.classifiedLocal.setVisibility(View.GONE);
	                		mHolder.classifiedVisistant.setVisibility(View.VISIBLE);
	                	} else {
	                		mHolder.classifiedLocal.setVisibility(View.GONE);
	                		mHolder.classifiedVisistant.setVisibility(View.GONE);
	                	}
                	} 
                }

                // INVISIBLE rather than GONE keeps the bell's space, so rows line up whether or
                // not they are subscribed.
                if (matchItem.subscription) {
                    mHolder.bell.setVisibility(View.VISIBLE);
                } else {
                    mHolder.bell.setVisibility(View.INVISIBLE);
                }
            }

            return resTv;
        }

        /**
         * Shows the icon built from the offer's icon data only when an offer exists, both its
         * flags equal 1 and the holder has an offer view; nothing here hides the view.
         */
        private void setMatchOfferAwardIcon(FixtureMatchOfferTO matchOffer, MarcadorItemHolder holder) {
            if (matchOffer != null && matchOffer.getShowOffer().intValue() == SHOW_MATCH_OFFER && matchOffer.getOfferEnabled().intValue() == MATCH_OFFER_ENABLED && holder.matchOfferIV != null){
                holder.matchOfferIV.setImageBitmap(Utils.getMatchOfferIcon(context,matchOffer.getOfferIcon()));
                holder.matchOfferIV.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public Object getItem(int position) {
            return data[position];
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_MAX_COUNT;
        }

        /**
         * One holder type serves all three layouts; fields that the inflated layout does not bind
         * stay null, so code must check the row type before using them.
         */
        static class MarcadorItemHolder {
            TextView txtMainTitle, topText, bottomText, txtSubTitle, topSubText;
            RobotoTextView txtCampaign;
            View campaignDivider;
            ImageView bell, iconLocal, iconVisitante, classifiedLocal, classifiedVisistant;
            ImageView matchOfferIV;
            RobotoTextView txtIdaLocal, txtIdaVisitor;
        }
    }

}
