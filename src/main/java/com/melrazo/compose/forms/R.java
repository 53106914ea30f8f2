package com.melrazo.compose.forms;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_all_checked = 2131165393;
        public static int ic_clip = 2131165434;

        private drawable() {
        }
    }

    public static final class string {
        public static int alternative_enabled_not_found = 2131951666;
        public static int attach_file_description = 2131951677;
        public static int attach_file_title = 2131951678;
        public static int control_set_add_item = 2131951901;
        public static int control_set_remove_item = 2131951902;
        public static int dictionary_unavailable = 2131952241;
        public static int dyform_file = 2131952305;
        public static int not_implemented = 2131953613;
        public static int services_profiling_passed_with_success = 2131953799;

        private string() {
        }
    }
}
