/*
 * Maps each server endpoint name, a string such as "logon.json", to the request task that handles
 * it, so callers can build a task from a string alone. Every constant stores its endpoint string
 * and overrides getNetInterFace to construct one task class from the caller's context object, POST
 * parameters and path. mValueToInterFace is the usual entry point: it uses mIntToValue to find the
 * constant whose string equals the given one, then asks that constant for a new task and passes
 * the same string on as the path. Strings that match no constant fall back to HOMEMESSAGE, and a
 * string held by two constants always resolves to the one declared first.
 */
package com.lordator.cat.netfactory;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetFactoryInterface;
import com.example.mohebasetoolsandroidapplication.tools.net.netfactory.NetInterFace;
import com.lordator.cat.opview.ld.baidumap.addressManager.task.AddDefaultAddressTask;
import com.lordator.cat.opview.ld.baidumap.addressManager.task.DeleteAdressTask;
import com.lordator.cat.opview.ld.baidumap.addressManager.task.GetAddresslistTask;
import com.lordator.cat.opview.ld.baidumap.createAddress.task.CeateAddressTask;
import com.lordator.cat.opview.ld.baidumap.createAddress.task.GetAddressInfoTask;
import com.lordator.cat.opview.ld.discount.details.task.GetDiscountDetailTask;
import com.lordator.cat.opview.ld.discount.details.task.ReceiveTicketTask;
import com.lordator.cat.opview.ld.discount.details.task.UseTicketTask;
import com.lordator.cat.opview.ld.discount.list.task.GetDiscountListTask;
import com.lordator.cat.opview.ld.evaluation.evalist.list.task.GetCommentListTask;
import com.lordator.cat.opview.ld.evaluation.goeval.task.SubCommentTask;
import com.lordator.cat.opview.ld.fastlogin.task.FastLoginTask;
import com.lordator.cat.opview.ld.games.task.YaoDishTask;
import com.lordator.cat.opview.ld.games.task.YaoRestaurantTask;
import com.lordator.cat.opview.ld.home.home.task.GetOpenCityTask;
import com.lordator.cat.opview.ld.home.home.task.HomeSearchRestaurantTask;
import com.lordator.cat.opview.ld.login.task.NormalLoginTask;
import com.lordator.cat.opview.ld.login.task.ThirdLoginTask;
import com.lordator.cat.opview.ld.my.account.task.LoginOutTask;
import com.lordator.cat.opview.ld.my.account.task.UpdateUserTask;
import com.lordator.cat.opview.ld.my.discount.task.GetMyDiscountTask;
import com.lordator.cat.opview.ld.my.noeval.task.GetNoEvalTask;
import com.lordator.cat.opview.ld.my.oppoint.task.GetMyAppointTask;
import com.lordator.cat.opview.ld.my.order.task.GetMyOrderTask;
import com.lordator.cat.opview.ld.my.outorder.task.GetOutOrderListTask;
import com.lordator.cat.opview.ld.my.restrant.task.GetCollectionTask;
import com.lordator.cat.opview.ld.newhome.home.task.HomeTask;
import com.lordator.cat.opview.ld.newrestaurantdetail.task.DiscountRestaurantDetailTask;
import com.lordator.cat.opview.ld.newrestaurantdetail.task.RecDishsTask;
import com.lordator.cat.opview.ld.newrestaurantdetail.task.RestaurantImgTask;
import com.lordator.cat.opview.ld.order.appointment.confir.task.GetDeskSortListTask;
import com.lordator.cat.opview.ld.order.appointment.confir.task.SaveOppointOrderTask;
import com.lordator.cat.opview.ld.order.appointment.desklist.task.GetDeskListTask;
import com.lordator.cat.opview.ld.order.appointment.image.task.GetImageListTask;
import com.lordator.cat.opview.ld.order.appointmentdetail.task.CanCelPreordainTask;
import com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.task.GetResOpenTimeTask;
import com.lordator.cat.opview.ld.order.dish.Confirmationofoutorder.task.TakeawaySaveOrderTask;
import com.lordator.cat.opview.ld.order.dish.dishdetial.task.GetMenuDetailTask;
import com.lordator.cat.opview.ld.order.dish.dishlist.task.GetDishInfoTask;
import com.lordator.cat.opview.ld.order.dish.dishlist.task.GetDishInfoZipTask;
import com.lordator.cat.opview.ld.order.dish.dishlist.task.MenuPostWorkAppendTask;
import com.lordator.cat.opview.ld.order.dish.dishlist.task.SearhDishInfoTask;
import com.lordator.cat.opview.ld.order.dish.edit.task.GetDishesDietTask;
import com.lordator.cat.opview.ld.order.dish.edit.task.GetMakeInfoTask;
import com.lordator.cat.opview.ld.order.dish.edit.task.GetPackageTask;
import com.lordator.cat.opview.ld.order.dish.edit.task.GetSendGoodsTimesTask;
import com.lordator.cat.opview.ld.order.dish.edit.task.SavePackageTask;
import com.lordator.cat.opview.ld.order.newappointment.task.PreRoomTask;
import com.lordator.cat.opview.ld.order.newappointment.task.PreordainDateTask;
import com.lordator.cat.opview.ld.order.newappointment.task.SavePreordainTask;
import com.lordator.cat.opview.ld.order.orderdetails.appoint.task.GetAppointDetailsTask;
import com.lordator.cat.opview.ld.order.orderdetails.order.task.CloseOrderTask;
import com.lordator.cat.opview.ld.order.orderdetails.order.task.GetArrivedOrderTask;
import com.lordator.cat.opview.ld.order.orderdetails.order.task.GetOrderInfoTask;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.task.GetMyOutOrderDetailListTask;
import com.lordator.cat.opview.ld.order.orderdetails.takeaway.task.SubmitOutorderTask;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.task.CancleCollectTask;
import com.lordator.cat.opview.ld.order.restaurant.detial.order.task.SaveCollectTask;
import com.lordator.cat.opview.ld.order.restaurant.list.appoint.task.GetAppoRestaurantListTask;
import com.lordator.cat.opview.ld.order.restaurant.list.order.task.GetRestaurantListTask;
import com.lordator.cat.opview.ld.order.restaurant.list.outorder.task.GetOutRestaurantListTask;
import com.lordator.cat.opview.ld.pay.gopay.task.GetPayInfoTask;
import com.lordator.cat.opview.ld.pay.gopay.task.GetPayWeixinPrePayInfoTask;
import com.lordator.cat.opview.ld.pay.gopay.task.PayTipTask;
import com.lordator.cat.opview.ld.pay.paydetails.task.PayDetailsTask;
import com.lordator.cat.opview.ld.pay.paydetails.task.YaoRefundApplyTask;
import com.lordator.cat.opview.ld.pay.record.task.GetPayMessageTask;
import com.lordator.cat.opview.ld.pay.tbpaid.task.GetNopayMessageTask;
import com.lordator.cat.opview.ld.registration.task.CheckVerificationCodeTask;
import com.lordator.cat.opview.ld.registration.task.GetVerificationCodeTask;
import com.lordator.cat.opview.ld.registration.task.RegistrationTask;
import com.lordator.cat.opview.ld.scanningcode.scancodewithmime.task.AboutMeTask;
import com.lordator.cat.opview.ld.setting.task.VersionSuggestTask;
import com.lordator.cat.opview.ld.taborder.task.AllOrderTask;
import com.lordator.cat.opview.ld.taborder.task.CommentingOrderTask;
import com.lordator.cat.opview.ld.taborder.task.DeleteOrderTask;
import com.lordator.cat.opview.ld.taborder.task.TakeOveringOrderTask;
import com.lordator.cat.opview.ld.taborder.task.UsingOrderTask;
import com.lordator.cat.opview.ld.welecome.splash.task.GetVersionInfoTask;
import com.lordator.cat.opview.publicld.task.AccountMessageTask;
import com.lordator.cat.opview.publicld.task.CancleOutOrderTask;
import com.lordator.cat.opview.publicld.task.DeletePayTask;
import com.lordator.cat.opview.publicld.task.GetAreaListTask;
import com.lordator.cat.opview.publicld.task.GetResTasteTask;
import com.lordator.cat.opview.publicld.task.PustTextTask;
import com.lordator.cat.opview.publicld.task.RestaurantSearchTask;
import com.lordator.cat.opview.publicld.task.ScanCodeTask;
import com.lordator.cat.tools.alipay.GetAliPaySignTask;

import org.springframework.util.MultiValueMap;

public enum RequestFactory implements NetFactoryInterface {

	/**
	 * Besides mapping its own endpoint, this constant is what getDefault returns, so any string
	 * that mIntToValue cannot match ends up here; renaming or removing it means changing
	 * getDefault too.
	 */
	HOMEMESSAGE("info4City.json") {

		// The overriding method body is the only code that differs between constants, and its
		// signature must match the abstract declaration at the end of the enum exactly.
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			// Every call constructs a new task and nothing is cached on the constant, so two
			// requests for the same endpoint never share a task object.
			return new HomeTask(bact, postParams, path);
		}
	},
	CLOSEORDER("closeOrder.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new CloseOrderTask(bact, postParams, path);
		}

	},
	GETDISCOUNTLIST("ticketList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetDiscountListTask(bact, postParams, path);
		}

	},
	UPDATEUSER("updateUser.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new UpdateUserTask(bact, postParams, path);
		}
	},
	LOGINOUT("cancllation.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new LoginOutTask(bact, postParams, path);
		}
	},
	FastLogin("easyLogon.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new FastLoginTask(bact, postParams, path);
		}
	},
	RECEIVETICKET("getTicket.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new ReceiveTicketTask(bact, postParams, path);
		}
	},
	USETICKET("userTicket.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new UseTicketTask(bact, postParams, path);
		}
	},
	GETMYDISCOUNTLIST("getMyTicket.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetMyDiscountTask(bact, postParams, path);
		}
	},
	/**
	 * Builds the same task class as GETMYDISCOUNTLIST; the two differ only in the endpoint string,
	 * which reaches the task as its path when looked up by string: "cancelTicket.json" here versus
	 * "getMyTicket.json" above.
	 */
	DELETEMYDISCOUNT("cancelTicket.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetMyDiscountTask(bact, postParams, path);
		}
	},
	DELTAKEAWAY("delOrder.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new DeleteOrderTask(bact, postParams, path);
		}
	},
	GETMYORDER("getOrder.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetMyOrderTask(bact, postParams, path);
		}
	},
	GETCOMMENTLIST("comment.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetCommentListTask(bact, postParams, path);
		}
	},
	SUBCOMMENT("remark.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new SubCommentTask(bact, postParams, path);
		}
	},
	GETOPENCITY("getOpenCity.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetOpenCityTask(bact, postParams, path);
		}
	},
	GETDISCOUNTDETAIL("ticketDetail.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetDiscountDetailTask(bact, postParams, path);
		}
	},

	GETDESKIMAGE("condition.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetImageListTask(bact, postParams, path);
		}
	},
	GETAREALIST("getCity.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetAreaListTask(bact, postParams, path);
		}
	},
	PAYTIP("payTip.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new PayTipTask(bact, postParams, path);
		}
	},
	GETRESTASTE("getrestauranttaste.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetResTasteTask(bact, postParams, path);
		}
	},

	DELETEPAY("cancelOrder.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new DeletePayTask(bact, postParams, path);
		}
	},
	CANCLEPRE("cancelPreordain.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new CanCelPreordainTask(bact, postParams, path);
		}
	},
	/**
	 * The string "notAppraise.json" also belongs to getCommentingOrderList further down. Because
	 * this constant is declared first, mIntToValue("notAppraise.json") always stops here and the
	 * factory returns a GetNoEvalTask.
	 */
	GETNOEVAL("notAppraise.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetNoEvalTask(bact, postParams, path);
		}
	},

	GETMYAPPOINT("getPreordain.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetMyAppointTask(bact, postParams, path);
		}
	},
	/**
	 * Shares "myTakeawayOrderList.json" with getAllOrderList below; a string lookup always
	 * resolves to this earlier constant and so builds a GetOutOrderListTask.
	 */
	GETMYOUTORDER("myTakeawayOrderList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetOutOrderListTask(bact, postParams, path);
		}
	},
	GETCOLLECT("getCollection.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetCollectionTask(bact, postParams, path);
		}
	},
	GETRESLIST("orderRestaurantList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetRestaurantListTask(bact, postParams, path);
		}
	},
	GETAPPRESLIST("preordainRestaurantList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetAppoRestaurantListTask(bact, postParams, path);
		}
	},
	GETOUTRESLIST("takeawayRestaurantList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetOutRestaurantListTask(bact, postParams, path);
		}
	},
	ABOUTME("aboutMe.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new AboutMeTask(bact, postParams, path);
		}
	},
	GETPAYINFO("pay.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetPayInfoTask(bact, postParams, path);
		}
	},
	GET_WEIXIN_PRE_PAYINFO("weiXinPay.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetPayWeixinPrePayInfoTask(bact, postParams, path);
		}
	},
	GET_ALI_PAY_SIGNE("zfbPay.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetAliPaySignTask(bact, postParams, path);
		}
	},

	GETPAYMESSAGE("payMessage.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetPayMessageTask(bact, postParams, path);
		}
	},
	GET_SEND_GOODS_TIMES("initConfigurationInfo.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetSendGoodsTimesTask(bact, postParams, path);
		}
	},
	GETNOPAYMESSAGE("notPayMessage.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetNopayMessageTask(bact, postParams, path);
		}
	},
	GETDISHESDIET("getDishesDiet.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetDishesDietTask(bact, postParams, path);
		}
	},

	GETPACKAGE("packageList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetPackageTask(bact, postParams, path);
		}
	},
	GETMAKEINFO("getDishesAttribute.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetMakeInfoTask(bact, postParams, path);
		}
	},
	GETMENUDETAIL("getDishesInformation.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetMenuDetailTask(bact, postParams, path);
		}
	},
	SAVEOPPOINTORDER("locateTable.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new SaveOppointOrderTask(bact, postParams, path);
		}
	},
	GETDESKSORTLIST("deskSortList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetDeskSortListTask(bact, postParams, path);
		}
	},
	GETDESKLIST("preordainTime.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetDeskListTask(bact, postParams, path);
		}
	},
	MENUPOSTWORKAPPEND("saveOrder.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new MenuPostWorkAppendTask(bact, postParams, path);
		}
	},
	/**
	 * Exact equality keeps "saveOrder.json" above and "saveOrder4Ticket.json" here apart; neither
	 * string is taken as a match for the other.
	 */
	SUBPACKAGE("saveOrder4Ticket.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new SavePackageTask(bact, postParams, path);
		}
	},
	GETDISHINFO("getDishesList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetDishInfoTask(bact, postParams, path);
		}
	},
	GETDISHINFOZIP("getDishesListZip.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetDishInfoZipTask(bact, postParams, path);
		}
	},

	/**
	 * Matching uses String.equals, which is exact and case-sensitive, so callers must pass this
	 * value with exactly this spelling. Any other form falls back to HOMEMESSAGE instead of
	 * raising an error.
	 */
	SEARCHDISHEDLIST("serachDishesList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new SearhDishInfoTask(bact, postParams, path);
		}
	},

	SUBMITOUTORDER("updateTakeawayStatus.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new SubmitOutorderTask(bact, postParams, path);
		}
	},
	/**
	 * Code that names this constant directly must use the identifier exactly as written, including
	 * its lowercase letter; string lookup uses only the value.
	 */
	GETMYOUTORDERDETAIlLIST("getTakeawayDetail.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetMyOutOrderDetailListTask(bact, postParams, path);
		}
	},
	PUSHTEXT("pushText.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new PustTextTask(bact, postParams, path);
		}
	},
	GETARRIVEDORDER("arrivedOrder.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetArrivedOrderTask(bact, postParams, path);
		}
	},

	ORDERDETAIL("orderDetail.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetOrderInfoTask(bact, postParams, path);
		}
	},
	APPOINTDETAILS("getMyPreordainDetail.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetAppointDetailsTask(bact, postParams, path);
		}
	},

	ACCOUNTMESSAGE("getSpace.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new AccountMessageTask(bact, postParams, path);
		}
	},
	/**
	 * Constant names play no part in string lookup, so lower-case names such as this one behave
	 * the same as the upper-case ones; only the value string is compared. Code that refers to the
	 * constant itself, such as RequestFactory.getUsingOrderList, still depends on the identifier.
	 */
	getUsingOrderList("getUsingOrderList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new UsingOrderTask(bact, postParams, path);
		}
	},
	/**
	 * mIntToValue never returns this constant, because GETNOEVAL has the same string and is
	 * declared earlier. Calling getNetInterFace on this constant directly is how this factory
	 * produces a CommentingOrderTask.
	 */
	getCommentingOrderList("notAppraise.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new CommentingOrderTask(bact, postParams, path);
		}
	},

	getTakeOveringOrderList("myCollectingTakeawayOrderList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new TakeOveringOrderTask(bact, postParams, path);
		}
	},
	/**
	 * Has the same string as GETMYOUTORDER, so only direct use of this constant yields an
	 * AllOrderTask; a string lookup returns the earlier constant.
	 */
	getAllOrderList("myTakeawayOrderList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new AllOrderTask(bact, postParams, path);
		}
	},
	NORMALLOGIN("logon.json") {

		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new NormalLoginTask(bact, postParams, path);
		}
	},
	THIRDLOGIN("thirdRegister.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new ThirdLoginTask(bact, postParams, path);
		}
	},
	REGISTRATION("easyregister.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new RegistrationTask(bact, postParams, path);
		}
	},
	GETVERIFIVATION("validateRegister.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetVerificationCodeTask(bact, postParams, path);
		}
	},
	TAKEAWAYSAVEORDER("confirmTakeAway.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new TakeawaySaveOrderTask(bact, postParams, path);
		}
	},
	GETOPENTIME("restaurantLat.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetResOpenTimeTask(bact, postParams, path);
		}
	},
	CHECKCODE("validateCode.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new CheckVerificationCodeTask(bact, postParams, path);
		}
	},

	CANCLECOLLECT("cancelRestaurant.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new CancleCollectTask(bact, postParams, path);
		}
	},
	/**
	 * Shares "addStreet.json" with ADDDEFAULTADDRESS; string lookup returns this constant, so the
	 * factory builds a CeateAddressTask for that string.
	 */
	CREATEADDRESS("addStreet.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new CeateAddressTask(bact, postParams, path);
		}
	},
	GETADDRESSINFO("queryStreet.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetAddressInfoTask(bact, postParams, path);
		}
	},
	GETADDRESSLIST("addressList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetAddresslistTask(bact, postParams, path);
		}
	},
	DELETEADDRESS("delStreet.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new DeleteAdressTask(bact, postParams, path);
		}
	},
	/**
	 * Only direct use of this constant produces an AddDefaultAddressTask, since CREATEADDRESS
	 * carries the same string and is found first.
	 */
	ADDDEFAULTADDRESS("addStreet.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new AddDefaultAddressTask(bact, postParams, path);
		}
	},
	CANCLEOUTORDER("cancleTakeAway.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new CancleOutOrderTask(bact, postParams, path);
		}
	},
	GETVERSITION("version.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new GetVersionInfoTask(bact, postParams, path);
		}
	},
	VERSIONSUGGEST("versionSuggest.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new VersionSuggestTask(bact, postParams, path);
		}
	},
	PAYDETAIL("getPayDetail.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new PayDetailsTask(bact, postParams, path);
		}
	},

	RESTAURANTDETAIL("restaurantDetail.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new DiscountRestaurantDetailTask(bact, postParams, path);
		}
	},

	RESTAURANTRECOMMEND("recDishesList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new RecDishsTask(bact, postParams, path);
		}
	},
	RESTAURANTIMGS("getRestaurantImgList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new RestaurantImgTask(bact, postParams, path);
		}
	},
	RESTAURANTSEARCH("getRestaurantQuery.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new RestaurantSearchTask(bact, postParams, path);
		}
	},
	HOMERESTAURANTSEARCH("searchRestaurantList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new HomeSearchRestaurantTask(bact, postParams, path);
		}
	},
	SAVECOLLECT("saveCollectRestaurant.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new SaveCollectTask(bact, postParams, path);
		}
	},
	SCANCODE("scanCode.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new ScanCodeTask(bact, postParams, path);
		}
	},
	GETPREORDAINDATA("getPreordainDate.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new PreordainDateTask(bact, postParams, path);
		}
	},
	SAVEPREORDAIN("savePreordain.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new SavePreordainTask(bact, postParams, path);
		}
	},
	/**
	 * Mixed-case identifiers such as this one and FastLogin are ordinary constants; their case has
	 * no effect on lookup by value.
	 */
	RanDish("getRanDish.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new YaoDishTask(bact, postParams, path);
		}
	},
	RanRestaurant("getRanRestaurant.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new YaoRestaurantTask(bact, postParams, path);
		}
	},
	REFUND_APPLY("refundApply.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			return new YaoRefundApplyTask(bact, postParams, path);
		}
	},
	GETPREROOMLIST("getPreRoomList.json") {
		@Override
		public NetInterFace getNetInterFace(LDKJBaseInterface bact,
				MultiValueMap<String, String> postParams, String path) {
			// The semicolon after this constant closes the constant list. New endpoints go before
			// it, and each needs a string not used by an earlier constant if it must be reachable
			// through mIntToValue.
			return new PreRoomTask(bact, postParams, path);
		}
	};

	/**
	 * Endpoint string of the constant, set once by the constructor and compared against caller
	 * input in mIntToValue; nothing in this enum reassigns it.
	 */
	private String value;

	/**
	 * An enum constructor runs only while the constants are initialised, so the set of endpoint
	 * strings is fixed once the class has loaded.
	 */
	private RequestFactory(String value) {
		this.value = value;
	}

	/**
	 * Called by outside code and also once for each constant inspected during a lookup, so the
	 * output below repeats accordingly.
	 */
	@Override
	public String getValue() {
		// Writes the string to standard output on every call. mIntToValue calls this for each
		// constant until one matches, so "info4City.json" prints one line, "logon.json" prints
		// sixty (NORMALLOGIN is the sixtieth constant), and a string that matches nothing prints
		// all eighty-nine values.
		System.out.println(value);
		return value;
	}

	/**
	 * Linear search over all constants in declaration order, returning the first whose value
	 * equals modeInt. A string that matches none returns getDefault() rather than null, so the
	 * result alone cannot tell a miss from a real "info4City.json" request. Duplicated strings
	 * such as "addStreet.json" always resolve to the earlier of the two constants.
	 */
	public static RequestFactory mIntToValue(String modeInt) {
		// values() returns a new copy of the constant array on each call, in declaration order, so
		// every lookup allocates that array before scanning it.
		for (RequestFactory value : RequestFactory.values()) {
			// modeInt is the receiver of equals, so a null argument throws NullPointerException on
			// the first comparison.
			if (modeInt.equals(value.getValue())) {
				return value;
			}
		}
		// Reached only after every constant has been compared without a match.
		return getDefault();
	}

	/**
	 * Main entry point: turns an endpoint string, the caller's context and its POST parameters
	 * into a ready task in one call. mIntToValue never returns null and each constant builds its
	 * task with new, so for a non-null modeInt the result is never null unless a task constructor
	 * throws.
	 */
	public static NetInterFace mValueToInterFace(String modeInt,
			LDKJBaseInterface bact, MultiValueMap<String, String> postParams) {
		// modeInt, not the matched constant's value, is passed on as path. For a hit the two are
		// equal; for a miss the default HomeTask receives the unmatched string, for example
		// mValueToInterFace("nothing.json", bact, params) builds new HomeTask(bact, params,
		// "nothing.json").
		return mIntToValue(modeInt).getNetInterFace(bact, postParams, modeInt);
	}

	/**
	 * Package-private fallback used by mIntToValue; changing the constant it returns changes which
	 * task every unmatched string produces.
	 */
	static RequestFactory getDefault() {
		return HOMEMESSAGE;
	}

	/**
	 * Declared abstract so that every constant must supply its own body; adding a constant without
	 * one does not compile. The path parameter is whatever the caller passes, which through
	 * mValueToInterFace is the lookup string.
	 */
	@Override
	public abstract NetInterFace getNetInterFace(LDKJBaseInterface bact,
			MultiValueMap<String, String> postParams, String path);
}
