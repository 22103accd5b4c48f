/*
 * Numbered order actions sent to the server, each with a fixed int code from 1 to 7 and a display
 * name; mIntToValue maps a code back to its constant.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.active;

/**
 * 仅用于通知后台订单操作类型
 */
public enum PushType {

	CALLWAITER(1) {
		@Override
		public String getName() {
			return "呼叫服务员";
		}
	},
	ADDWATER(2) {
		@Override
		public String getName() {
			return "加水";
		}
	},
	CLEARTABLE(3) {
		@Override
		public String getName() {
			return "清台";
		}
	},
	SETTLEACCOUNTS(4) {
		@Override
		public String getName() {
			return "结账";
		}
	},
	ADDDISH(5) {
		@Override
		public String getName() {
			return "加菜";
		}
	},
	CANCLESERVICE(6) {
		@Override
		public String getName() {
			return "取消呼叫";
		}
	},
	TEXTPUSH(7) {
		@Override
		public String getName() {
			return "文字推送";
		}
	};

	// 成员变量
	private int value;

	// 构造方法
	private PushType(int value) {
		this.value = value;
	}

	// 普通方法
	public int getValue() {
		return value;
	}

	public abstract String getName();

	// 普通方法，通过int获取枚举常量
	public static PushType mIntToValue(int modeInt) {
		PushType[] modes = PushType.values();
		for (PushType mode : modes) {
			if (modeInt == mode.getValue()) {
				return mode;
			}
		}
		return getDefault();
	}

	public static String mValueToString(int modeInt) {
		return mIntToValue(modeInt).getName();
	}

	// 获取默认状态
	static PushType getDefault() {
		return CALLWAITER;
	}

}
