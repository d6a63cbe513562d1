/*
 * Single entry point for a game to log in and out, submit scores, open a leaderboard and read
 * rankings. Each login, logout, user and leaderboard operation first checks that init has stored a
 * context. The login and leaderboard operations then check the network, showing a toast and
 * reporting the failure to the listener when it is down. Leaderboard calls made while nobody is
 * logged in start a login and carry on only if it yields a user. The context is static and shared,
 * while the user centre and leaderboard manager live on the lazily created singleton and are set
 * by init.
 */
package com.sj4399.gamesdk;

import android.content.Context;

import com.sj4399.gamesdk.ane.FtnnFConstants;
import com.sj4399.gamesdk.util.ActivityUtil;
import com.sj4399.gamesdk.util.Logger;
import com.sj4399.gamesdk.util.ToastUtils;
import com.sj4399.gamesdk.internal.ResourceIds;
import com.sj4399.gamesdk.internal.ResourceInitializer;
import com.sj4399.gamesdk.leaderboard.LeaderboardManager;
import com.sj4399.gamesdk.listeners.LeaderboardInterface;
import com.sj4399.gamesdk.listeners.UserInterface;
import com.sj4399.gamesdk.usercenter.UserCenter;
import com.sj4399.gamesdk.usercenter.model.User;

/**
 *
 * 供第三方游戏接入的
 * Facade(外观)类
 *
 * 类说明：包含登录，积分榜
 *
 */
public class FtnnGameSDK {
    /**
     * Set only by init. isInitialized treats null here as not initialized, so it gates every
     * operation that calls it.
     */
    private static Context appContext;
    private static FtnnGameSDK instance = null;
    private UserCenter userCenter;
    /**
     * Package-private so the login listener classes in this package can reach the leaderboard
     * after a deferred login.
     */
    LeaderboardManager leaderboard;

    private FtnnGameSDK() {
    }

    /**
     * 检查是否已调用init
     */
    private static boolean isInitialized() {
        // Only the context is checked, so userCenter and leaderboard are assumed set whenever it
        // is non-null. This holds because init, the one place that sets the context, also builds
        // both on the singleton.
        if (appContext == null) {
            Logger.log("请先通过FtnnGameSDK.init(Context context)初始化上下文！");
            return false;
        }
        return true;
    }

    /**
     * 获取Application Context
     */
    public static Context getAppContext() {
        // No initialization check here; appContext must already be set by init, or this
        // dereferences null.
        return appContext.getApplicationContext();
    }

    /**
     * 获取Context
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * 獲取 FtnnGameSDK 实例
     *
     * @return
     */
    public synchronized static FtnnGameSDK getInstance() {
        // Lazily created under the class lock, so concurrent first calls still share one instance.
        if (null == instance) {
            instance = new FtnnGameSDK();
        }
        return instance;
    }

    /**
     * 提供给第三方游戏登录时使用
     *
     * @param listener
     */
    public void doLogin(final UserInterface.OnLoginListener listener) {
        // Before init the listener is not called at all.
        if (!isInitialized()) {
            return;
        }
        if (!ActivityUtil.isNetworkAvailable(appContext)) {
            // 检测网络连接
            ToastUtils.show(appContext, appContext.getString(ResourceIds.Strings.networkUnavailable));
            // 回调
            if (listener != null) {
                // The listener receives the network error code with a null user, which is what the
                // deferred leaderboard listeners use to skip their work.
                listener.onComplete(FtnnFConstants.STATUS_NETWORK_ERROR, null);
            }
            // 不继续执行
            return;
        }

        userCenter.login(listener);
    }

    /**
     * 提供给第三方游戏注销时使用
     */
    public void doLogout(final UserInterface.OnLogoutListener listener) {
        if (!isInitialized()) {
            return;
        }

        User currentUser = getUser();
        if (null == currentUser) {
            Logger.log("未登录,无需注销");
            return;
        }

        userCenter.logout(listener);

    }

    /**
     * 获取指定积分榜的当前玩家排名与分数
     *
     * @param lbId     积分榜id
     * @param listener OnGetRankingDataListener监听器
     */
    public void getCurrentRanking(final int lbId, final LeaderboardInterface.OnGetRankingDataListener listener) {
        // 1. 检查init()与检查当前网络状况
        if (!isInitialized()) {
            // Before init the ranking listener is never called.
            return;
        }
        // As in showLeaderboard and submitScore, the listener hears of a network that is down,
        // here as null data.
        if (!ActivityUtil.isNetworkAvailable(appContext)) {
            // 检测网络连接
            ToastUtils.show(appContext, appContext.getString(ResourceIds.Strings.networkUnavailable));
            if (listener != null) {
                listener.onFinished(null);
            }
            // 不继续执行
            return;
        }

        // 2. 检查登录
        if (getUser() == null) {
            // 触发登录
            doLogin(new CurrentRankingLoginListener(this, lbId, listener));

        } else {
            // With a user present the data is fetched directly, skipping the login flow.
            leaderboard.getRankingData(lbId, listener);
        }
    }

    /**
     * 获取平台积分榜的排行列表数据
     *
     * @param lbId     积分榜id
     * @param pNum     排行列表目前所在页
     * @param pSize    排行列表的数据个数
     * @param listener OnGetRankingListDataListener监听器
     */
    public void getRankingList(final int lbId, final int pNum, final int pSize,
                               final LeaderboardInterface.OnGetRankingListDataListener listener) {
        // 1. 初始化
        if (!isInitialized()) {
            return;
        }
        // 2. 判断网络情况
        if (!ActivityUtil.isNetworkAvailable(appContext)) {
            ToastUtils.show(appContext, appContext.getString(ResourceIds.Strings.networkUnavailable));
            if (listener != null) {
                // Null data stands for the failure here, the same shape the caller gets when the
                // network is down in getCurrentRanking.
                listener.onFinished(null);
            }
            // 不继续执行
            return;
        }

        // 3. 检查登录
        if (getUser() == null) {
            // 触发登录
            doLogin(new RankingListLoginListener(this, lbId, pNum, pSize, listener));

        } else {
            // When no user is logged in, the request instead waits in a RankingListLoginListener
            // and runs only after a successful login; a failed login leaves this listener
            // uncalled.
            leaderboard.getRankingList(lbId, pNum, pSize, listener);
        }
    }

    /**
     * 获取用户信息
     * <p>
     * 此方法可判断用户当前是否已登录，如果没有登录，则需要提示用户进行登录
     *
     * @return 成功返回 User 对象，否则为 null，如果为null，则表示用户未登录
     */
    public User getUser() {
        if (!isInitialized()) {
            return null;
        }
        return userCenter.getUser();
    }

    /**
     * 初始化. 之后的各种操作都依赖初始化的结果.
     *
     * @param context 任意上下文
     */
    public void init(Context context) {
        // The context is stored before anything else so isInitialized passes afterwards. Calling
        // init again replaces the user centre and leaderboard manager with new ones.
        appContext = context;
        ResourceInitializer.init(appContext.getResources());

        // 初始化 UserCenter
        userCenter = new UserCenter(appContext);
        leaderboard = new LeaderboardManager(appContext);
    }

    /**
     * 查看指定id的积分榜
     *
     * @param lbId     积分榜id
     * @param listener OnLeaderboardListener监听器
     */
    public void showLeaderboard(final int lbId, final LeaderboardInterface.OnLeaderboardListener listener) {
        if (!isInitialized()) {
            return;
        }
        if (!ActivityUtil.isNetworkAvailable(appContext)) {
            // 检测网络连接
            ToastUtils.show(appContext, appContext.getString(ResourceIds.Strings.networkUnavailable));

            if (listener != null) {
                // Unlike getCurrentRanking, this listener gets the network error code plus the
                // same localized message shown in the toast.
                listener.onComplete(FtnnFConstants.STATUS_NETWORK_ERROR, appContext.getString(ResourceIds.Strings.networkUnavailable));
            }
            return;
        }

        // 检查登录
        User currentUser = getUser();
        if (null == currentUser) {
            // Inline login callback: if login yields no user, the leaderboard is not opened and
            // this listener hears nothing.
            doLogin(new UserInterface.OnLoginListener() {
                @Override
                public void onComplete(int status, User user) {
                    if (null != user) {
                        leaderboard.openLeaderboard(lbId, listener);
                    }
                }
            });
        } else {
            leaderboard.openLeaderboard(lbId, listener);
        }
    }

    /**
     * 提交当前分数
     *
     * @param lbId       积分榜id
     * @param score      玩家成绩
     * @param isGameOver 该场游戏是否结束(false:未结束；true:已结束)
     * @param listener   OnSubmitScoreListener监听器
     */
    public void submitScore(final int lbId, final long score, final boolean isGameOver,
                            final LeaderboardInterface.OnSubmitScoreListener listener) {
        if (!isInitialized()) {
            return;
        }
        if (!ActivityUtil.isNetworkAvailable(appContext)) {
            // 检测网络连接
            ToastUtils.show(appContext, appContext.getString(ResourceIds.Strings.networkUnavailable));
            if (listener != null) {
                listener.onComplete(FtnnFConstants.STATUS_NETWORK_ERROR, appContext.getString(ResourceIds.Strings.networkUnavailable));
            }
            // 不继续执行
            return;
        }

        User currentUser = getUser();
        if (null == currentUser) {
            // Captures the final parameters so the score submitted after login is the one passed
            // in here; a null user drops the submission silently.
            doLogin(new UserInterface.OnLoginListener() {
                @Override
                public void onComplete(int status, User user) {
                    if (null != user) {
                        leaderboard.submitScore(lbId, score, isGameOver, listener);
                    }
                }
            });
        } else {
            leaderboard.submitScore(lbId, score, isGameOver, listener);
        }
    }
}
