package com.jalreto.game.Wired;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int dialog_icon=0x7f020000;
        public static final int dialog_level=0x7f020001;
        public static final int dialog_no=0x7f020002;
        public static final int dialog_yes=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int icon32=0x7f020005;
        public static final int mmusiaicon=0x7f020006;
    }
    public static final class id {
        public static final int btnAskNo=0x7f050005;
        public static final int btnAskYes=0x7f050004;
        public static final int btnNo=0x7f050002;
        public static final int btnYes=0x7f050001;
        public static final int chkNeverAskAgain=0x7f050006;
        public static final int txtAskRating=0x7f050003;
        public static final int webAbout=0x7f050000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int ask4packs=0x7f030001;
        public static final int ask4rate=0x7f030002;
        public static final int buypack=0x7f030003;
        public static final int notenough=0x7f030004;
    }
    public static final class string {
        public static final int about=0x7f040057;
        public static final int about_title=0x7f04000f;
        public static final int app_name=0x7f040000;
        public static final int ask4rate_checkbox=0x7f040008;
        public static final int ask4rate_later=0x7f04000b;
        public static final int ask4rate_text=0x7f040009;
        public static final int ask4rate_yes=0x7f04000a;
        public static final int bomb_already_active=0x7f04004f;
        public static final int can_buy_pack=0x7f040050;
        public static final int cannot_connect_title=0x7f04003d;
        public static final int cannot_move=0x7f040053;
        public static final int challenge=0x7f040052;
        public static final int close=0x7f040021;
        public static final int coins_1=0x7f040024;
        public static final int coins_1_desc=0x7f040028;
        public static final int coins_2=0x7f040025;
        public static final int coins_2_desc=0x7f040029;
        public static final int coins_3=0x7f040026;
        public static final int coins_3_desc=0x7f04002a;
        public static final int coins_4=0x7f040027;
        public static final int coins_4_desc=0x7f04002b;
        public static final int gfxlang=0x7f040002;
        public static final int go_packs=0x7f040051;
        public static final int item_freeze=0x7f040055;
        public static final int later=0x7f04004c;
        public static final int level=0x7f04004e;
        public static final int level_locked=0x7f04004d;
        public static final int market_not_found=0x7f040022;
        public static final int mmusia_lang=0x7f040001;
        public static final int money_bought=0x7f040054;
        public static final int not_enough_pack=0x7f04003c;
        public static final int ok=0x7f04003e;
        public static final int pack_unlocked=0x7f04004a;
        public static final int plus_bomb=0x7f040037;
        public static final int plus_freeze=0x7f040038;
        public static final int plus_pack=0x7f04003a;
        public static final int plus_skip=0x7f040039;
        public static final int res_about=0x7f040010;
        public static final int res_ask_quit=0x7f040007;
        public static final int res_buy=0x7f040023;
        public static final int res_buy_coins=0x7f040031;
        public static final int res_continue=0x7f040017;
        public static final int res_good_job=0x7f040011;
        public static final int res_leave=0x7f040016;
        public static final int res_mmusia_menu=0x7f04002d;
        public static final int res_more_games=0x7f040004;
        public static final int res_music=0x7f04002f;
        public static final int res_next=0x7f040012;
        public static final int res_no=0x7f040006;
        public static final int res_no_bomb=0x7f040034;
        public static final int res_no_freeze=0x7f040035;
        public static final int res_no_skip=0x7f040036;
        public static final int res_not_enough_money=0x7f040033;
        public static final int res_pause=0x7f040018;
        public static final int res_play=0x7f040003;
        public static final int res_quit=0x7f04002c;
        public static final int res_remove_ads=0x7f040032;
        public static final int res_reset=0x7f040015;
        public static final int res_retry=0x7f040013;
        public static final int res_settings=0x7f04002e;
        public static final int res_shop=0x7f040014;
        public static final int res_share_subject=0x7f04000e;
        public static final int res_share_text=0x7f04000d;
        public static final int res_share_title=0x7f04000c;
        public static final int res_sound=0x7f040030;
        public static final int res_yes=0x7f040005;
        public static final int shop_bomb_desc=0x7f04001a;
        public static final int shop_bomb_title=0x7f040019;
        public static final int shop_freeze_desc=0x7f04001c;
        public static final int shop_freeze_title=0x7f04001b;
        public static final int shop_pack_desc=0x7f040020;
        public static final int shop_pack_title=0x7f04001f;
        public static final int shop_skip_desc=0x7f04001e;
        public static final int shop_skip_title=0x7f04001d;
        public static final int sure_pack=0x7f04003b;
        public static final int too_easy=0x7f040056;
        public static final int tuto_bomb_desc=0x7f040043;
        public static final int tuto_bomb_title=0x7f040042;
        public static final int tuto_freeze_desc=0x7f040045;
        public static final int tuto_freeze_title=0x7f040044;
        public static final int tuto_items_desc=0x7f040041;
        public static final int tuto_items_title=0x7f040040;
        public static final int tuto_shop_desc=0x7f040049;
        public static final int tuto_shop_title=0x7f040048;
        public static final int tuto_skip_desc=0x7f040047;
        public static final int tuto_skip_title=0x7f040046;
        public static final int victory=0x7f04003f;
        public static final int world=0x7f04004b;
    }
}
