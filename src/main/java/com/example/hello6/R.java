package com.example.hello6;

/** @noinspection ALL*/
public final class R {
    private R() { }
    public static final class color {
        private color() { }
        public static int black = 2131034145;
        public static int white = 2131034886;
    }
    public static final class drawable {
        private drawable() { }
        public static int blankbtn = 2131165306;
        public static int buttons = 2131165315;
        public static int down = 2131165321;
        public static int exit = 2131165322;
        public static int gap = 2131165323;
        public static int ibutton = 2131165324;
        public static int ic_launcher_background = 2131165335;
        public static int ic_launcher_foreground = 2131165336;
        public static int left = 2131165346;
        public static int lev = 2131165347;
        public static int okbutton = 2131165420;
        public static int panak = 2131165421;
        public static int poklad = 2131165422;
        public static int right = 2131165423;
        public static int stena = 2131165424;
        public static int up = 2131165428;
    }
    public static final class id {
        private id() { }
        public static int imageViewC = 2131230945;
        public static int imageViewDOWN = 2131230946;
        public static int imageViewLEFT = 2131230947;
        public static int imageViewOK = 2131230948;
        public static int imageViewPanak = 2131230949;
        public static int imageViewRIGHT = 2131230950;
        public static int imageViewUP = 2131230951;
        public static int infoMSGtextView = 2131230956;
        public static int main = 2131230974;
        public static int wallBottom = 2131231225;
        public static int wallLeft = 2131231226;
        public static int wallRight = 2131231227;
        public static int wallTop = 2131231228;
    }
    public static final class layout {
        private layout() { }
        public static int activity_main = 2131427356;
    }
    public static final class mipmap {
        private mipmap() { }
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }
    public static final class string {
        private string() { }
        public static int app_name = 2131689500;
    }
    public static final class style {
        private style() { }
        public static int Base_Theme_Hello6 = 2131755097;
        public static int Theme_Hello6 = 2131755560;
    }
    public static final class xml {
        private xml() { }
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }
}
