/*
 * Exposes a native extension context whose function table maps script-side call names to
 * FREFunction handlers, so the AIR runtime can route each named call from script to its Java
 * class. The table is built fresh on every getFunctions call. The context keeps no other state, so
 * there is nothing for dispose to release.
 */
package com.dataeye.flashair;

import com.adobe.fre.FREContext;

import java.util.HashMap;
import java.util.Map;

public class DataEyeContext extends FREContext{

	@Override
	public void dispose() {
	}

	@Override
	public Map getFunctions() {
		// Raw Map keyed by String. The keys are the exact names the script side must pass, so
		// renaming a key breaks every caller that uses the old name, while renaming a handler
		// class does not.
		Map functions = new HashMap();
		
		// Keys must stay distinct, because a second put with the same key would silently replace
		// the earlier handler. Each of the 55 entries below uses its own key, and each
		// registration creates a new handler instance.
		functions.put("initConfig",new DEInitConfigFunction());//初始化配置 
		functions.put("onResume",new DEOnResumeFunction());//开始录制用户操作行为
		functions.put("onPause",new DEOnPauseFunction());//停止录制用户操作行为
		functions.put("onKillProcessOrExit",new DEOnKillProcessOrExitFunction());//进程退出时调用
		// The key and the class name differ here, as with getParameterLong below, and callers use
		// the key.
		functions.put("setUploadTime",new DESetUploadIntervalFunction());//设置每次上传数据的时间间隔
		functions.put("setDebugMode",new DESetDebugModeFunction());//是否启用调试模式
		functions.put("setReportMode",new DESetReportModeFunction());//设置上报模式
		functions.put("setVersion",new DESetVersionFunction());//设置客户端自定义版本号
		functions.put("reportError",new DEReportErrorFunction());//错误上报 
		functions.put("getUID",new DEGetUIDFunction());//获取设备id 
		functions.put("uploadNow",new DEUploadNowFunction());//立即上传数据
		functions.put("login",new DELoginFunction());//玩家登录
		functions.put("loginWithGameServer",new DELoginWithGameServerFunction());//玩家登录(多区服)
		functions.put("logout",new DELogoutFunction());//玩家注销
		functions.put("setAccountType",new DESetAccountTypeFunction());//设置账号类型
		functions.put("setLevel",new DESetLevelFunction());//设置玩家等级
		functions.put("setAge",new DESetAgeFunction());//设置玩家年龄
		functions.put("setGender",new DESetGenderFunction());//设置玩家性别
		functions.put("setGameServer",new DESetGameServer());//设置游戏服务区
		functions.put("getAccountId",new DEGetAccountIdFunction());//获取账号ID
		functions.put("tag",new DETagFunction());//玩家标签
		functions.put("unTag",new DEUntagFunction());//去除玩家标签
		functions.put("paymentSuccess",new DEPaymentSuccessFunction());//上报支付成功数据(PaymentSuccess)
		functions.put("setCoinNum",new DESetCoinNumFunction());//设置用户初始游戏币数量
		functions.put("lostCoin",new DELostCoinFunction());//玩家消费游戏币数量
		functions.put("gainCoin",new DEGainCoinFunction());//玩家获得游戏币
		functions.put("onEventBeforeLogin", new DEEventBeforeLoginFunction());//登录之前上报事件
		functions.put("onEventCount", new DEEventCountFunction());//事件统计
		functions.put("onEvent", new DEEventFunction());//对模块和内容的简单事件统计use event id
		functions.put("onEventLabel", new DEEventLabelFunction());//对模块和内容的简单事件统计use label
		functions.put("onEventMap", new DEEventMapFunction());//带参数事件统计
		functions.put("onEventDuration", new DEEventDurationFunction());//对某个模块内容的持续时间的事件统计use event id 
		functions.put("onEventDurationLabel", new DEEventDurationLabelFunction());//对某个模块内容的持续时间的事件统计use label
		functions.put("onEventDurationMap", new DEEventDurationMapFunction());//带参数持续时间事件统计
		functions.put("onEventBegin", new DEEventBegin());//持续时间事件统计（开始）
		functions.put("onEventBeginMap", new DEEventBeginMap());//带参数持续时间事件统计（开始）
		functions.put("onEventEnd", new DEEventEnd());//持续时间事件统计（结束）
		functions.put("onEventBeginFlag", new DEEventBeginFlag());//带参数持续时间事件统计（开始） 
		functions.put("onEventEndFlag", new DEEventEndFlag());//带参数持续时间事件统计（结束） 
		functions.put("play", new DECardGamesPlayFunction());
		functions.put("lost", new DECardGamesLostFunction());//卡牌消耗
		functions.put("gain", new DECardGamesGainFunction());//卡牌获得
		functions.put("update", new DEUpdateFunction());//卡牌升级
		functions.put("getParameterString", new DEGetParameterStringFunction());//获取变量(String)
		functions.put("getParameterLong", new DEGetParameterIntFunction());//获取变量(Number)
		functions.put("getParameterBoolean", new DEGetParameterBoolFunction());//获取变量(Bool)
		functions.put("itemBuy", new DEItemBuyFunction());//物品学习（购买）
		functions.put("itemGet", new DEItemGetFunction());//物品发现 (获得)
		functions.put("itemUse", new DEItemUseFunction());//物品使用
		functions.put("taskBegin", new DETaskBeginFunction());//接取任务
		functions.put("taskComplete", new DETaskCompleteFunction());//任务完成
		functions.put("taskFail", new DETaskFailFunction());//任务失败(fail)
		functions.put("levelBegin", new DELevelBeginFunction());//进入关卡(begin)
		functions.put("levelComplete", new DELevelCompleteFunction());//完成关卡(complete)
		functions.put("levelFail", new DELevelFailFunction());//关卡失败(fail)
		
		// The caller receives the map itself; nothing here keeps a reference to it after
		// returning.
		return functions;
	}

}
