package com.lorvilix.gcm;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_action_next_item=0x7f020000;
        public static final int ic_action_previous_item=0x7f020001;
        public static final int ic_action_remove=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int ic_stat_gcm=0x7f020004;
        public static final int icon=0x7f020005;
        public static final int screen=0x7f020006;
        public static final int splash=0x7f020007;
    }
    public static final class id {
        public static final int textView1=0x7f060000;
        public static final int webView=0x7f060001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int activity_name=0x7f050002;
        public static final int already_registered=0x7f050052;
        public static final int app_name=0x7f050000;
        public static final int button_back=0x7f05001f;
        public static final int button_book_search=0x7f050020;
        public static final int button_cancel=0x7f050021;
        public static final int button_custom_product_search=0x7f050045;
        public static final int button_done=0x7f050022;
        public static final int button_google_shopper=0x7f050015;
        public static final int button_ok=0x7f05001e;
        public static final int button_open_browser=0x7f050018;
        public static final int button_share_by_email=0x7f05003e;
        public static final int button_share_by_sms=0x7f05003f;
        public static final int button_share_clipboard=0x7f050040;
        public static final int button_share_contact=0x7f050041;
        public static final int button_show_map=0x7f050042;
        public static final int button_sms=0x7f050043;
        public static final int button_web_search=0x7f050044;
        public static final int error_config=0x7f050053;
        public static final int gcm_deleted=0x7f050051;
        public static final int gcm_error=0x7f05004f;
        public static final int gcm_message=0x7f05004e;
        public static final int gcm_recoverable_error=0x7f050050;
        public static final int gcm_registered=0x7f05004c;
        public static final int gcm_unregistered=0x7f05004d;
        public static final int hello=0x7f050003;
        public static final int launcher_name=0x7f050001;
        public static final int menu_about=0x7f050019;
        public static final int menu_help=0x7f05001a;
        public static final int menu_history=0x7f05001b;
        public static final int menu_settings=0x7f05001c;
        public static final int menu_share=0x7f05001d;
        public static final int msg_about=0x7f050016;
        public static final int msg_buggy=0x7f050004;
        public static final int msg_bulk_mode_scanned=0x7f050005;
        public static final int msg_camera_framework_bug=0x7f050006;
        public static final int msg_default_contents=0x7f050007;
        public static final int msg_default_format=0x7f050008;
        public static final int msg_default_meta=0x7f050009;
        public static final int msg_default_mms_subject=0x7f05000a;
        public static final int msg_default_status=0x7f05000b;
        public static final int msg_default_time=0x7f05000c;
        public static final int msg_default_type=0x7f05000d;
        public static final int msg_encode_barcode_failed=0x7f05000e;
        public static final int msg_encode_contents_failed=0x7f05000f;
        public static final int msg_google_shopper_missing=0x7f050010;
        public static final int msg_install_google_shopper=0x7f050011;
        public static final int msg_intent_failed=0x7f050012;
        public static final int msg_not_our_results=0x7f05003d;
        public static final int msg_share_subject_line=0x7f05003a;
        public static final int msg_share_text=0x7f05003b;
        public static final int msg_unmount_usb=0x7f05003c;
        public static final int preferences_actions_title=0x7f050023;
        public static final int preferences_bulk_mode_summary=0x7f050024;
        public static final int preferences_bulk_mode_title=0x7f050025;
        public static final int preferences_copy_to_clipboard_title=0x7f050026;
        public static final int preferences_custom_product_search_summary=0x7f050027;
        public static final int preferences_custom_product_search_title=0x7f050028;
        public static final int preferences_decode_1D_title=0x7f050029;
        public static final int preferences_decode_Data_Matrix_title=0x7f05002a;
        public static final int preferences_decode_QR_title=0x7f05002b;
        public static final int preferences_front_light_summary=0x7f05002c;
        public static final int preferences_front_light_title=0x7f05002d;
        public static final int preferences_general_title=0x7f05002e;
        public static final int preferences_name=0x7f05002f;
        public static final int preferences_play_beep_title=0x7f050030;
        public static final int preferences_remember_duplicates_summary=0x7f050031;
        public static final int preferences_remember_duplicates_title=0x7f050032;
        public static final int preferences_result_title=0x7f050035;
        public static final int preferences_reverse_image_summary=0x7f050033;
        public static final int preferences_reverse_image_title=0x7f050034;
        public static final int preferences_scanning_title=0x7f050036;
        public static final int preferences_supplemental_summary=0x7f050037;
        public static final int preferences_supplemental_title=0x7f050038;
        public static final int preferences_vibrate_title=0x7f050039;
        public static final int result_text=0x7f050046;
        public static final int server_register_error=0x7f05004a;
        public static final int server_registered=0x7f050048;
        public static final int server_registering=0x7f050047;
        public static final int server_unregister_error=0x7f05004b;
        public static final int server_unregistered=0x7f050049;
        public static final int share_name=0x7f050013;
        public static final int title_about=0x7f050014;
        public static final int zxing_url=0x7f050017;
    }
    public static final class xml {
        public static final int config=0x7f040000;
    }
}
