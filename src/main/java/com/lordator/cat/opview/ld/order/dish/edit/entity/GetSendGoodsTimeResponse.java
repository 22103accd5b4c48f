package com.lordator.cat.opview.ld.order.dish.edit.entity;

import com.lordator.cat.tools.activity.entity.NetBean;

import java.util.List;

/**
 * Reply of initConfigurationInfo.json: the delivery time slots.
 */
public class GetSendGoodsTimeResponse extends NetBean {
	private List<SendTime> timeList;

	public List<SendTime> getTimeList() {
		return timeList;
	}

	/**
	 * A slot: startTime and endTime are "HH:mm:ss"; timeId is sent back as the chosen slot.
	 */
	public static class SendTime {
		private String startTime;
		private String endTime;
		private String timeId;

		public String getStartTime() {
			return startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public String getTimeId() {
			return timeId;
		}
	}
}
