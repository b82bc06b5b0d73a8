package com.ixderia.sms;

public final class R {
	public static final class anim {
		public static final int sg_load_animation = 0x7f040003;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
	}
	public static final class drawable {
		public static final int ic_launcher = 0x7f0201a6;
		public static final int sg_adm_sdk_bg = 0x7f020235;
		public static final int sg_adm_sdk_btn_green_normal = 0x7f020236;
		public static final int sg_adm_sdk_btn_green_pressed = 0x7f020237;
		public static final int sg_adm_sdk_btn_green_selector = 0x7f020238;
		public static final int sg_adm_sdk_icon_close = 0x7f020239;
		public static final int sg_adm_sdk_icon_loading = 0x7f02023a;
		public static final int sg_adm_sdk_icon_pack_up = 0x7f02023b;
		public static final int sg_adm_sdk_icon_rmb = 0x7f02023c;
		public static final int sg_adm_sdk_popup_parting = 0x7f02023d;
		public static final int sg_adm_sdk_progress_loading_style = 0x7f02023e;
		public static final int sg_loading_dialog_img = 0x7f020242;
		public static final int splash_img = 0x7f02024f;
	}
	public static final class id {
		public static final int adm_btn_cancel = 0x7f0a03a6;
		public static final int adm_pay_layout = 0x7f0a03a4;
		public static final int adm_title = 0x7f0a03a7;
		public static final int amd_pay_ok = 0x7f0a03ab;
		public static final int amd_title_money = 0x7f0a03a8;
		public static final int fee_info_layout = 0x7f0a03a5;
		public static final int hint_1 = 0x7f0a03ad;
		public static final int hint_2 = 0x7f0a03ae;
		public static final int img_rmb = 0x7f0a03a9;
		public static final int line = 0x7f0a03aa;
		public static final int line1 = 0x7f0a03ac;
		public static final int progress = 0x7f0a03a2;
		public static final int progress_pay = 0x7f0a03af;
		public static final int sg_loading_dialog_img = 0x7f0a03b3;
		public static final int sg_loading_dialog_tipTextView = 0x7f0a03b4;
		public static final int sg_loading_dialog_view = 0x7f0a03b2;
		public static final int tv1 = 0x7f0a0308;
		public static final int tv2 = 0x7f0a0309;
		public static final int welcome = 0x7f0a03b5;
	}
	public static final class layout {
		public static final int sg_adm_sdk_fee_layout = 0x7f03009a;
		public static final int sg_loading_dialog = 0x7f03009d;
		public static final int sg_splash = 0x7f03009e;
	}
	public static final class string {
		public static final int action_settings = 0x7f090002;
		public static final int app_name = 0x7f090000;
		public static final int hello_world = 0x7f090001;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f080001;
		public static final int AppTheme = 0x7f080002;
		public static final int adm_pay_dialog = 0x7f080008;
		public static final int sg_and_loading_dialog = 0x7f080000;
	}
}
