/*
 * Declares the analytics contract: callers log either a predefined EventName or a free-form event
 * string, each with optional ParamName-to-String pairs, and can set a customer id. Only the enums'
 * value strings leave the app, because AnalyticsManagerImpl sends EventName.value as the event
 * name and ParamName.value as each Bundle key. Renaming a constant therefore changes nothing in
 * reports, while editing a value string changes what is recorded. TooltipName and TrackedScreens
 * hold strings that can only travel as parameter values.
 */
package com.dalneza.brokstock.presentation

/**
 * Container for methods to work with Google Analytics (firebase)
 */
interface AnalyticsManager {
    /**
     * Accepts an arbitrary event name instead of an EventName; in AnalyticsManagerImpl both
     * methods end in the same log call, so pairs are handled identically.
     */
    fun logCustomEvent(eventName: String, vararg pairs: Pair<ParamName, String>)

    /**
     * Example: logEvent(EventName.SCREEN_VIEW, ParamName.SCREEN_NAME to "portfolio") records event
     * screen_view with the single parameter screen_name = "portfolio".
     */
    fun logEvent(name: EventName, vararg pairs: Pair<ParamName, String>)

    /**
     * Sets the user-level id rather than an event parameter; AnalyticsManagerImpl forwards it to
     * FirebaseAnalytics.setUserId.
     */
    fun setCustomerId(customerId: String)

    /**
     * Each value is the exact event name recorded, and it often differs from the constant name
     * (WATCHLIST_ITEM_CLICK records item_click, BONUS_BANNER_CLICK records bonus15_click), so
     * search by the value string when matching reports to code. EMPLOYMENT_STATUS_SCREEN also
     * exists in AdjustManager.EventName with a different value; the two enums are separate types.
     */
    enum class EventName(val value: String) {
        // screen_view, together with ParamName.SCREEN_NAME and SCREEN_CLASS, uses the same names
        // as Firebase's own screen-view event and its parameters.
        SCREEN_VIEW("screen_view"),
        AUTH_SUCCESS("auth_success"),
        REG_SUCCESS("reg_success"),
        DEPOSIT_DONE("deposit_done"),
        WITHDRAWAL_DONE("withdrawal_done"),
        SUM_SUB("sum_sub"),
        TRADE_DONE("trade_done"),
        TRADE_SOLD("trade_sold"),
        DEMO_TRADE_DONE("demo_trade_done"),
        DEMO_TRADE_SOLD("demo_trade_sold"),
        STOP_LOSS_EVENT("stop_loss_event"),
        TAKE_PROFIT_EVENT("take_profit_event"),
        PORTFOLIO_ANALYSIS_BTN_CLICK("portfolio_analysis_btn_click"),
        PORTFOLIO_ANALYSIS_TAB_CLICK("portfolio_analysis_tab_click"),
        PORTFOLIO_ANALYSIS_CHOOSE_ITEM("portfolio_analysis_choose_item"),
        PORTFOLIO_HISTORY_BTN_CLICK("portfolio_history_btn_click"),
        SEND_SMS_BTN_CLICKED("send_sms_btn"),
        SMS_CODE_ENTER_FINISHED("sms_code"),
        RESEND_SMS_BTN_CLICKED("resend_sms_code_btn"),
        SMS_CODE_ERROR("sms_code_error"),
        DIRECTION_BTN_CLICK("direction_btn_click"),
        PENDING_ORDER_SLIDER("pending_order"),
        PLUS_BTN_CLICK("plus_btn_click"),
        MINUS_BTN_CLICK("minus_btn_click"),
        SLIDER_FIELD_CLICK("slider_field_click"),
        LOT_FIELD_CLICK("lot_field_click"),
        INVEST_SUM_FIELD_CLICK("invest_sum_field_click"),
        MT_MESSAGE("mt_message"),
        DEPOSIT_FROM_PROFILE("deposit_from_profile"),
        CARD_ATTACH_PROFILE("card_attach"),
        PAYMENT_PAGE_OPEN_PROFILE("payment_page_open"),
        PAYMENT_PAGE_DEPOSIT_SUCCESS("deposit_success"),
        PAYMENT_PAGE_DEPOSIT_DECLINE("deposit_decline"),
        PAYMENT_PAGE_DEPOSIT_CANCELLED("deposit_cancelled"),
        WITHDRAWAL_ERROR("withdrawal_error"),
        ACCOUNT_CHANGE("account_change"),
        ACCOUNT_STATUS_CLICK("account_status_click"),
        ACCOUNT_CREATE_BTN_CLICK("account_create_btn_click"),
        APP_POLICY_INFO_BTN_CLICK("app_policy_info_btn_click"),
        ACCOUNT_START_SCREEN_DEMO_BTN("demo_mode_btn_click"),
        ACCOUNT_STEPS_RECEIVED("account_steps_received"),
        ACCOUNT_STEP_WAS_SHOWN("account_step_was_shown"),
        ACCOUNT_ADDRESS_ADD_BTN_CLICK("account_address_add_btn_click"),
        ACCOUNT_ADDRESS_MANUAL_BTN("account_address_manual_btn"),
        ACCOUNT_ADDRESS_FIELD_CLICK("account_address_field_click"),
        APP_RULES_INFO_LINK_CLICK("app_rules_info_link_click"),
        ACCOUNT_QUESTION_BTN_CLICK("account_question_btn_click"),
        ACCOUNT_UPLOAD_DOCS_BTN_CLICK("account_upload_docs_btn_click"),
        ACCOUNT_QUESTIONARE_OPEN_BTN("account_questionare_open_btn"),
        ACCOUNT_DOCS_CHECK_SCREEN("account_docs_check_screen"),
        ACCOUNT_DOCS_RELOAD_SCREEN("account_docs_reload_screen"),
        ACCOUNT_REJECTED_SCREEN("account_rejected_screen"),
        SUBSCRIBE_BTN_CLICK("subscribe_btn_click"),
        SUBSCRIBE_PUSH_NOTIF_CURTAIN("subscribe_push_notif_curtain"),
        SUBSCRIBE_PUSH_NOTIF_ENABLE_BTN("subscribe_push_notif_enable_btn"),
        SUBSCRIBED_BTN_CLICK("subscribed_btn_click"),
        SUBSCRIBE_YES_BTN_CLICK("subscribe_yes_btn_click"),
        SUBSCRIBE_CANCEL_BTN_CLICK("subscribe_cancel_btn_click"),
        WATCHLIST_ITEM_CLICK("item_click"),
        WATCHLIST_ADD_TO_FAV_SWIPE("add_to_fav_swipe"),
        WATCHLIST_ADD_TO_FAV_CLICK("add_to_fav_click"),
        WATCHLIST_REMOVE_FAV_SWIPE("remove_from_fav_swipe"),
        WATCHLIST_REMOVE_FAV_CLICK("remove_from_fav_click"),
        WATCHLIST_INFO_CLICK("item_info_btn"),
        COLLECTIONS_CLICK_FEATURED_SECTION("featured_click_title"),
        COLLECTIONS_CLICK_FEATURED_SYMBOL("featured_click_symbol"),
        COLLECTIONS_SCROLL_FEATURED_LIST("featured_list_scroll"),
        COLLECTIONS_SCROLL_FEATURED("featured_scroll"),
        COLLECTIONS_TO_WATCHLIST("watchlist_navigation"),
        COLLECTIONS_FAV_FEATURED_SYMBOL("featured_favorites_click"),
        COLLECTIONS_CLICK_FEATURED_PERIOD("featured_period_click"),
        COLLECTIONS_CLICK_FEATURED_BANNER("featured_banner_click"),
        DEPOSIT_BUTTON_CLICK("deposit_btn_click"),
        FAVOURITES_BUTTON_CLICK("favourites_btn_click"),
        HEADER_ACCOUNTS_BTN_CLICK("accounts_btn_click"),
        TRADE_MAIN_ADD_TO_FAV("add_to_fav_main"),
        GRAPH_TYPE_CHANGED("graph_change"),
        TIME_FRAME_CHANGED("timeframe_change"),
        DEPOSIT_CLICK_POPUP("deposit_from_popup"),
        CLOSE_DEAL_SWIPE("close_deal_swipe"),
        CLOSE_DEAL_BTN("close_deal_btn"),
        CLOSE_DEAL_YES_BTN("close_deal_yes_btn"),
        CLOSE_DEAL_NO_BTN("close_deal_no_btn"),
        OPEN_AGAIN_BTN("open_again_btn"),
        I_INFO_CLICK("i_icon_click"),
        SUMSUB_STATUS("sumsub_changed_status"),
        SUMSUB_FAILED("sumsub_failed"),
        BONUS_BANNER_CLICK("bonus15_click"),
        EMPLOYMENT_STATUS_SCREEN("employment_status_get_screen"),
        ACCOUNT_SETTINGS_CLICK("account_settings_click"),
        ACCOUNT_SETTINGS_UPDATED("account_settings_was_updated"),
        BANNER_CLICK("banner_click"),
        GIFT_STOCK_DETAILED_VIEW("stock_gift_detailview"),
        GIFT_STOCK_CONDITIONS("stock_gift_conditions_click"),
        GIFT_STOCK_STATUS("stock_gift_status"),
        GIFT_STOCK_SELL("stock_gift_sell"),
        GIFT_STOCK_PORTFOLIO_CLICK("stock_gift_portfolio_click"),
        WELCOME_SCREEN_VIEW("welcome_screen_view"),
        WELCOME_SCREEN_SIGN_UP_BTN("welcome_screen_sign_up_btn"),
        REFERRAL_LINK_CLICKED("invite_a_friend_link_click"),
        REFERRAL_DATA_LOADING_ERROR("invite_a_friend_error"),
        TRADE_SCREEN_TAB_CLICK("trade_screen_tab_click"),
        BUY_BTN_CLICK("buy_btn_click"),
        SELL_BTN_CLICK("sell_btn_click"),
        ECON_CALENDAR("econ_calendar"),
        ECON_CALENDAR_FILTER("econ_calendar_filter"),
        TUTORIALS_FIRST_SCREEN("tutorials_first_screen"),
        TUTORIALS_ALL_VIEWED("tutorials_all_viewed"),
        TUTORIALS_SKIP_BTN_CLICK("tutorials_skip_btn_click"),
        PORTFOLIO_REQUEST_DEL_BTN_CLICK("portfolio_request_del_btn_click"),
        PORTFOLIO_REQUESTS_BTN_CLICK("portfolio_requests_btn_click"),
        NOTIFICATION_ACTION_PERFORMED("notification_action_performed"),
        FEATURED_BUY_PORFOLIO_BTN_CLICK("featured_buy_porfolio_btn_click"),
        PORTFOLIO_ACCOUNT_CHANGED("portfolio_accounts_swipe"),
        PORTFOLIO_ACCOUNT_PROFIT_TYPE_CHANGED("portfolio_period_change"),
        PORTFOLIO_ACCOUNT_WITHDRAW_CLICKED("portfolio_withdrawal_btn_click"),
        PORTFOLIO_ACCOUNT_DEPOSIT_CLICKED("portfolio_deposite_btn_click"),
        FORECAST_ITEM_CLICK("analyst_profile_btn_click"),
        ANALYST_RECOMMENDATION_CLICK("analyst_recommendation_btn_click"),
        ANALYST_PROFILE_ERROR("analyst_profile_error"),
        SUBSCRIBE_SET_UP_PRICE_BTN_CLICK("subscribe_set_up_price_btn_click"),
        SMART_SCORE_WHAT_IS_IT_BTN_CLICK("smart_score_what_is_it_btn_click"),
        SMART_SCORE_CARD_CLICK("smart_score_card_click"),
        SMART_SCORE_WHAT_IS_CLOSE_BTN("smart_score_what_is_close_btn"),
        SMART_SCORE_CARD_SHOWN("smart_score_card_shown"),
        INVITE_A_FRIEND_SHARE_LINK_BTN("invite_a_friend_share_link_btn"),
        INVITE_A_FRIEND_INFO_BTN_CLICK("invite_a_friend_info_btn_click");

        // The semicolon after the last entry is required because a member follows the constants;
        // the empty companion object gives EventName.Companion as a receiver on which extension
        // functions can be declared.
        companion object
    }

    /**
     * Each value is used verbatim as a Bundle key by AnalyticsManagerImpl.log. Several constants
     * share one value, and a Bundle holds one entry per key, so passing two such constants in one
     * call keeps only the later pair's string.
     */
    enum class ParamName(val value: String) {
        STEPS("steps"),
        STEP("step"),
        /**
         * These three country-code keys are written once as user properties when
         * AnalyticsManagerImpl is built, not sent as event parameters.
         */
        DEVICE_COUNTRY_CODE("device_country_code"),
        CELLULAR_COUNTRY_CODE("cellular_country_code"),
        NETWORK_COUNTRY_CODE("network_country_code"),
        /**
         * Shares the key screen_name with TRACKED_SCREEN_NAME.
         */
        SCREEN_NAME("screen_name"),
        SCREEN_CLASS("screen_class"),
        /**
         * item_name is also the value of TRADE_ITEM_NAME, TAB_ITEM_NAME, WATCHLIST_ITEM_NAME,
         * SYMBOL_ITEM_NAME and ANALYST_INSTRUMENT_RECOMMENDATION; all six land on one key, so
         * passing ITEM_NAME to "A" and then WATCHLIST_ITEM_NAME to "B" records item_name = "B".
         */
        ITEM_NAME("item_name"),
        /**
         * USER_ID through TRADE_VOLUME carry the same six strings as AdjustManager.ParamName, but
         * the enums are distinct types, so a pair built for one manager does not compile when
         * passed to the other.
         */
        USER_ID("user_id"),
        ACCOUNT_ID("acc_id"),
        ACCOUNT_NAME("acc_name"),
        DEPOSIT_TYPE("deposit_type"),
        WITHDRAWAL_TYPE("withdrawal_type"),
        TRADE_VOLUME("trade_volume"),
        TRADE_ITEM_NAME("item_name"),
        STOP_LOSS("stop_loss"),
        TAKE_PROFIT("take_profit"),
        NEW_DIRECTION("new_direction"),
        NEW_STATE("new_state"),
        /**
         * VALUE and TIME_FRAME_VALUE both write the key value.
         */
        VALUE("value"),
        /**
         * MESSAGE and ANALYST_ERROR_MESSAGE both write the key message.
         */
        MESSAGE("message"),
        SLIDER("slider"),
        SCREEN("screen"),
        /**
         * TAB and TAB_NAME are the same at the key level: both write tab_name.
         */
        TAB("tab_name"),
        TAB_ITEM_NAME("item_name"),
        SUCCESS("success"),
        /**
         * STATUS and SUMSUB_STATUS both write the key status.
         */
        STATUS("status"),
        WATCHLIST_ITEM_NAME("item_name"),
        SYMBOL_ITEM_NAME("item_name"),
        COLLECTION_ID("featured_id"),
        COLLECTION_PERIOD("period"),
        COLLECTION_KIND_ID("kind_id"),
        SYMBOL("symbol"),
        SYMBOL_ALLOW_TRADE("allow_trade"),
        TYPE("type"),
        TYPES("types"),
        TIME_FRAME_VALUE("value"),
        INFO_NAME("par_name"),
        TRACKED_SCREEN_NAME("screen_name"),
        SUMSUB_STATUS("status"),
        SUMSUB_FAIL_REASON("reason"),
        /**
         * This key and EXECUTION_TYPE are the only camelCase values; they go out verbatim, so
         * reports see exactly this spelling.
         */
        ACCOUNT_CREATE_STATUS("accountCreateStatus"),
        HEDGE("hedge"),
        MARGIN("margin"),
        LEVERAGE("leverage"),
        EXECUTION_TYPE("executionType"),
        BANNER_ID("banner_id"),
        TARGET_SCREEN("target_screen"),
        STOCK_NAME("stock_name"),
        GIFT_STATUS("gift_status"),
        AMOUNT("amount"),
        CURRENCY("currency"),
        PROMO_ID("promo_id"),
        FLOW_NAME("flow_name"),
        POLICY("policy"),
        OPEN_ACC_DOCS_QUESTION("question"),
        OPEN_ACC_EMPLOYMENT_STATUS("employment_status"),
        OPEN_ACC_FUNDS("funds"),
        TAB_NAME("tab_name"),
        NOTIFICATION_ACTION("action"),
        PUSH_ID("push_id"),
        AUDIENCE_ID("audience_id"),
        FIELD_NAME("field_name"),
        /**
         * The analyst prefix exists only in the constant names; the keys actually sent are the
         * bare id, name and rating.
         */
        ANALYST_ID("id"),
        ANALYST_NAME("name"),
        ANALYST_RATING("rating"),
        ANALYST_PROFIT("profit"),
        ANALYST_SUCCESS_RATING("success_rating"),
        ANALYST_INSTRUMENT_RECOMMENDATION("item_name"),
        ANALYST_ERROR_MESSAGE("message"),
        SMART_SCORE_DRIVER_TYPE("driver_type"),
        SMART_SCORE_TOTAL("total"),
        SMART_SCORE_CARD_INDEX("card_index"),
        PHONE_NUMBER("phone"),
        SET_UP_TYPE("set_up_type")
    }

    /** Info (tooltip) names sent with I_INFO_CLICK. */
    enum class TooltipName(val value: String) {
        /**
         * The only String slot in the logging calls is a pair's second element, so these strings
         * travel as values. Their overlap with ParamName's stop_loss and take_profit therefore
         * causes no Bundle key collision.
         */
        SWAP("swap"),
        STOP_LOSS("stop_loss"),
        TAKE_PROFIT("take_profit"),
        /**
         * pending_order is also the value of TrackedScreens.PENDING_ORDER and the event name
         * recorded for PENDING_ORDER_SLIDER.
         */
        PENDING_ORDER("pending_order")
    }

    /**
     * Screen names sent with SCREEN_NAME; some callers pick one by position, so the order
     * matters.
     */
    enum class TrackedScreens(val value: String) {
        /**
         * Positions run PORTFOLIO 0, PENDING_ORDER 1, PENDING_ORDER_INFO 2, POSITION 3,
         * POSITION_INFO 4; an entry added anywhere but the end shifts the later indices, so index
         * 3 would then no longer yield POSITION.
         */
        PORTFOLIO("portfolio"),
        PENDING_ORDER("pending_order"),
        PENDING_ORDER_INFO("pending_order_info"),
        POSITION("position"),
        POSITION_INFO("position_info")
    }
}
