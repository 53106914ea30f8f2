package com.melrazo.compose.design;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_arrow_right = 2131165402;
        public static int ic_calendar = 2131165415;
        public static int ic_calendar_check = 2131165416;
        public static int ic_check_flat = 2131165432;
        public static int ic_clock = 2131165435;
        public static int ic_close = 2131165437;
        public static int ic_exp_triangle = 2131165464;
        public static int ic_goverment = 2131165479;
        public static int ic_home = 2131165481;
        public static int ic_info_circle = 2131165487;
        public static int ic_message_box = 2131165527;
        public static int ic_outline_access_time = 2131165570;
        public static int ic_outline_phone = 2131165571;
        public static int ic_printer = 2131165582;
        public static int ic_profile = 2131165583;
        public static int ic_progress_complete = 2131165588;
        public static int ic_rating_empty = 2131165592;
        public static int ic_rating_full = 2131165593;
        public static int ic_suitecase = 2131165630;
        public static int star_2 = 2131165820;

        private drawable() {
        }
    }

    public static final class font {
        public static int montserrat_bold = 2131230720;
        public static int montserrat_italic = 2131230721;
        public static int montserrat_light = 2131230722;
        public static int montserrat_medium = 2131230723;
        public static int montserrat_regular = 2131230724;
        public static int montserrat_semi_bold = 2131230725;

        private font() {
        }
    }

    public static final class string {
        public static int dismiss = 2131952282;
        public static int ok = 2131953667;

        private string() {
        }
    }
}
