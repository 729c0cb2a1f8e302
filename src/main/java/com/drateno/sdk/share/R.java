package com.drateno.sdk.share;

public final class R {

	private R() {

	}

	public static final class xml {
		public final static int drateno_provider_paths = 0x7f04000d;
		private xml() { }
	}

	public static final class string {
		public final static int drateno_sharefailure = 0x7f0203ec;
		public final static int alert_uninstalled = 0x7f02002c;
		public final static int alert_fb = 0x7f02002b;
		private string() { }
	}

	public static final class drawable {
		public final static int drateno_sdk_share_icon_instagram = 0x7F01027A;
		public final static int drateno_sdk_share_icon_facebook = 0x7F010279;
		public final static int drateno_sdk_share_icon_twitter = 0x7F01027E;
		public final static int drateno_sdk_share_icon_wechatmoments = 0x7F010280;
		public final static int drateno_sdk_share_icon_wechat = 0x7F01027F;
		public final static int drateno_sdk_share_icon_qq = 0x7F01027B;
		public final static int drateno_sdk_share_icon_qzon = 0x7F01027C;
		public final static int drateno_sdk_share_icon_sinaweibo = 0x7F01027D;
		private drawable() {

		}
	}
}
