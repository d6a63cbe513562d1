/*
 * Result codes passed to SDK listeners, grouped by hundreds: login and network in 1xx, score
 * submission in 2xx, game flow in 3xx, then leaderboard id, app key and user errors.
 */
package com.sj4399.gamesdk.ane;

/**
 * The callback type strings below go into the callbackType field of the JSON events that the
 * extension functions dispatch; protected access limits them to this package and subclasses.
 */
public class FtnnFConstants {
	// 结果代码常量
	/** 登录成功 */
	public static final int STATUS_LOGIN_SUCCESS = 100;
	/** 取消登录 **/
	public static final int STATUS_LOGIN_CANCEL = 101;
	/** 网络异常 */
	public static final int STATUS_NETWORK_ERROR = 102;
	/** 其他错误 */
	public static final int STATUS_OTHER_ERROR = 103;
	/** 注销完成 */
	public static final int STATUS_LOGOUT_COMPLETE = 104;

	/** 成绩提交成功 */
	public static final int STATUS_SUBMIT_SCORE_OK = 200;
	/** 成绩提交失败 */
	public static final int STATUS_SUBMIT_SCORE_ERROR = 201;
	/** 成绩有误 */
	public static final int STATUS_SUBMIT_SCORE_ISWRONG = 202;
	/** 游戏继续 */
	public static final int STATUS_GAME_CONTINUE = 300;

	/** 积分榜ID错误 */
	public static final int STATUS_LEADERBOARD_ID_ERROR = 400;

	/** APPKEY错误 */
	public static final int STATUS_APPKEY_ERROR = 500;

	/** 用户拿不到 */
	public static final int STATUS_USER_ERROR = 600;

	// callbacktype常量
	protected static final String CB_LOGIN = "login";
	protected static final String CB_LOGOUT = "logout";
	protected static final String CB_SUBMITSCORE = "submitScore";
	protected static final String CB_LEADERBOARD = "leaderboard";

	protected static final String CB_GET_CURRENT_RANKING = "getCurrentRanking";
	protected static final String CB_GET_RANKING_LIST = "getRankingList";
}
