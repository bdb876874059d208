/*
 * Holds the string names the service layer uses to build requests: operation names, request
 * aliases, entity and attribute names, comparison operators, logical connectors and id parameter
 * keys. All are public static final String literals, so they are compile-time constants copied
 * into the classes that use them; changing a value requires recompiling those classes too.
 */
package com.drabelio.android.service;

public class ConstantsService {
   /*
    Operaciones del servicio
     */
   public static final String OPERATION_RETRIEVE = "retrieve";

   /*
   Parametros del servicio
   */
   public static final String TOURNAMENT_ID = "idTournament";
   public static final String TOURNAMENT_STATUS = "tournamentStatus";


   /* OPERACION RETRIEVE ALL TOURNAMENTS TEAM*/
   public static final String ALIAS_RETRIEVE_TEAM = "RETRIEVE TEAM";
   /**
    * Alias values mix spaced and underscored spellings; each is its own literal, so changing a
    * spelling changes the value every caller uses for that alias.
    */
   public static final String ALIAS_GETFIXTURE_BY_IDTOURNAMENT = "GET_FIXTURE_BY_IDTOURNAMENT";
   public static final String ALIAS_GET_SUBSCRIPTIONS = "GET ALL SUBSCRIPTIONS";
   public static final String ALIAS_GET_ALL_TEAM_SUBSCRIPTIONS = "GET_ALL_TEAM_SUBSCRIPTIONS";
   public static final String ALIAS_RETRIEVE_TEAMCALENDAR = "RETRIEVE TEAMCALENDAR";

    /*
    Entidades
     */
    public static final String ENTITY_MESSAGE = "Message";
    /**
     * Entity names are capitalized type names, unlike the lower camel case attribute keys below.
     */
    public static final String ENTITY_PROVIDER = "Provider";
    public static final String ENTITY_FIXTURE = "Fixture";
    public static final String ENTITY_APPADVICE = "AppAdvice";
    public static final String ENTITY_TEAM = "Team";
    public static final String ENTITY_TEAM_CALENDAR = "TeamCalendar";
    public static final String ENTITY_SUBSCRIPTION ="Subscription";
    public static final String ENTITY_SML = "SML";

   /*
   Operadores logicos
   */
    public static final String NEGATION = "negation";

    /*
     Atributos
     */
    public static final String ATTR_STATUS = "status";
    /**
     * Attribute values are lower camel case, so ATTR_STARTDATE and ATTR_ENDDATE hold startDate and
     * endDate even though the constant names run the words together.
     */
    public static final String ATTR_REGISTRY_URL = "registryURL";
    public static final String ATTR_NAME = "name";
    public static final String ATTR_TITLE = "title";
    public static final String ATTR_COMMENT = "comment";
    public static final String ATTR_STARTDATE = "startDate";
    public static final String ATTR_ENDDATE = "endDate";
    public static final String ATTR_PLATFORM = "platform";
    public static final String ATTR_VALUE = "value";
    public static final String ATTR_WEIGHT = "weight";

    public static final String GEN_ATTR_MODIFIED = "modified";
    public static final String GEN_ATTR_REVISION = "revision";
    public static final String GEN_ATTR_DELETED = "deleted";
    public static final String GEN_ATTR_BIRTH = "birth";

      /*
    Operadores de logica para comparaciones entre ZedTaskFields y Values
     */
    public static final String GREAT_THAN = "gt";

    /*
    Alias de peticion
     */

    public static final String ALIAS_ALL_PROVIDERS = "GET_ALL_PROVIDERS";
    public static final String ALIAS_GET_MESSAGES = "GET_MESSAGES";
    public static final String ALIAS_GET_SMLS = "GET ALL SMLS";

    /*
    Device ID
    */
    public static final String ID_DEVICE = "idDevice";

    public static final String ID_ALL_EVENTS = "idAllEvents";

    /*
    Subscription
    */
    public static final String ID_SUBSCRIPTION = "idSubscription";

    /*Id Match
            *
    */
    public static final String ID_MATCH = "idMatch";

    /*
    * Id de team
    */
    public static final String ID_TEAM = "idTeam";

    /*
    * Id de ID_TEAM_LOCAL
    */
    public static final String ID_TEAM_LOCAL = "idTeamLocal";
    /*
    * Id de ID_TEAM_VISITOR
    */
    public static final String ID_TEAM_VISITOR = "idTeamVisitor";

    public static final String ID_MODE="idMode";

    /**
     * Each CUOTAS alias is declared next to the entity and attribute names defined with it.
     */
    public static final String ALIAS_CUOTAS_GET_MATCH_BET_TYPES = "CUOTAS_GET_MATCH_BET_TYPES";
    public static final String ENTITY_MATCH_BET_TYPE = "MatchBetType";
    /**
     * Same value as ID_MATCH; equal string literals are interned, so the two constants are the
     * same object and interchangeable.
     */
    public static final String ATTR_ID_MATCH = "idMatch";

    public static final String ALIAS_CUOTAS_GET_BET_INFO_FOR_MATCH_BET_TYPE ="CUOTAS_GET_BET_INFO_FOR_MATCH_BET_TYPE";
    public static final String ENTITY_BET_TYPE = "BetType";
    public static final String ENTITY_BET_TYPE_ODD = "BetTypeOdd";
    public static final String ATTR_ID_MATCH_BET_TYPE = "idMatchBetType";

  /*
    APPADVICE
  */

    public static final String ATTR_END_VERSION = "endVersion";
    /**
     * These keys belong to the AppAdvice group above; each is a plain key string with no logic
     * attached here.
     */
    public static final String ATTR_START_VERSION = "startVersion";
    public static final String ATTR_PATH = "path";
    public static final String ATTR_VISIBLE_ANDROID = "visibleAndroid";
    public static final String ATTR_VISIBLE_IOS = "visibleIOS";
    public static final String ATTR_DISCLAIMER = "disclaimer";
    public static final String ATTR_ACTIVE = "active";

    /*
    * Operador logico para las comparaciones entre ZedTaskFields y Values
    */
    public static final String NEXUS_AND = "and";

    /*Id SML*/
    public static final String ID_SML = "idSML";

    /*
    Id ID_APPADVICE
     */

    public static final String ATTR_ID_APPADVICE = "idAppAdvice";

    /* GCM */
    public static final String MESSAGE = "message";
    /**
     * MESSAGE and ATTR_MESSAGE are both message and, as literals, the same interned object, so ==
     * and equals agree between them.
     */
    public static final String ATTR_MESSAGE = "message";
    public static final String ATTR_ID_MESSAGE = "idMessage";
    public static final String SOUND = "sound";

    public static final String ATTR_LOCALE = "locale";
    public static final String LANGUAGE = "language";
    public static final String ATTR_ID_PROVIDER  = "idProvider";
    public static final String ATTR_ID_BET_TYPE_ODD = "idBetTypeOdd";
    public static final String ATTR_ID_BET_TYPE = "idBetType";
    /**
     * Comparator values are short codes: eq and ne here, with gt in GREAT_THAN above; NEXUS_OR
     * sits beside NEXUS_AND as the other connector.
     */
    public static final String COMPARATOR_EQUAL = "eq";
    public static final String NEXUS_OR = "or";
    /**
     * Visibility keys come in several forms, such as ATTR_VISIBLE, ATTR_VISIBLEBUTTON,
     * ATTR_ALWAYS_VISIBLE and the per-platform ATTR_VISIBLE_ANDROID, ATTR_VISIBLE_IOS and
     * ATTR_VISIBLE_WPHONE; each value is distinct.
     */
    public static final String ATTR_VISIBLEBUTTON = "visibleButton";
    public static final String ATTR_VISIBLE = "visible";
    public static final String ATTR_BUTTONTEXTID = "buttonTextId";
    public static final String ATTR_BUTTON_ACTION = "buttonAction";
    public static final String ATTR_BUTTON_DATA = "buttonData";
    public static final String ATTR_UNIQUE_KEY = "uniqueKey";
    public static final String ATTR_URL = "url";
    public static final String ATTR_ALWAYS_VISIBLE = "alwaysVisible";
    public static final String COMPARATOR_NOT_EQUAL = "ne";
    public static final String ATTR_VISIBLE_WPHONE  = "visibleWPhone";
}
