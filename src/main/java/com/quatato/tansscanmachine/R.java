package com.quatato.tansscanmachine;

public final class R {

    private R() {
    }

    public static final class attr {

        public static final int is_recover = 0x7f0400e8;

        public static final int scan_frame_src = 0x7f040182;

        public static final int scan_line_src = 0x7f040183;

        private attr() {
        }
    }


    public static final class drawable {

        public static final int icon_scan_frame = 0x7f0800b2;

        public static final int icon_scan_line = 0x7f0800b3;

        private drawable() {
        }
    }


    public static final class string {
        public static final int app_name = 0x7f100030;

        private string() {
        }
    }

    public static final class styleable {
        public static final int ScanAnimationLayout_is_recover = 0;

        public static final int ScanAnimationLayout_scan_frame_src = 1;

        public static final int ScanAnimationLayout_scan_line_src = 2;

        public static final int[] ScanAnimationLayout = {
                0x7f0400e8, 0x7f040182, 0x7f040183};

        private styleable() {
        }
    }
}
