/*
 * Keeps the logged-in user and a short login history, and checks the token with the server. The
 * user is written both to preferences under "user_info" and to a serialized "udata" file. getUser
 * reads preferences first and falls back to the file, and clearUser removes both. Up to five
 * usernames are kept in historyUsers and mirrored to preferences and "hdata.txt" as one string,
 * which is split on "|" when read back. checkLogin runs a TokenCheckTask that posts the stored
 * uid, token and app credentials in the background and hands a result code to the stored listener
 * on the main thread.
 */
package com.sj4399.gamesdk.usercenter.model;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.sj4399.gamesdk.internal.UserSerializer;
import com.sj4399.gamesdk.listeners.UserInterface;
import com.sj4399.gamesdk.util.ActivityUtil;
import com.sj4399.gamesdk.util.PrefsStore;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserStore {
    private final static String TAG = UserStore.class.getSimpleName();
    private Context context;
    private UserInterface.OnCheckLoginListener checkListener;
    /**
     * In-memory history, oldest first, filled from storage the first time addHistory finds it
     * empty.
     */
    private List historyUsers = new ArrayList<>();

    protected UserStore(Context context) {
        this.context = context;
    }
    private void cacheUser(User user) {
        PrefsStore.put(context, "user_info", user);
    }

    /**
     * Replaces the whole file with one string, since the stream is opened without append;
     * readHistoryFile reads back only its first line. I/O failures are ignored.
     */
    private void writeHistoryFile(String str) {
        try {
            File file = new File(ActivityUtil.getDataDir(context), "hdata.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream out = new FileOutputStream(file);
                 BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(out))) {
                bufferedWriter.write(str);
                bufferedWriter.flush();
            }
        } catch (IOException e) {

        }
    }

    /**
     * Wraps the UserSerializer text in a Java serialization stream as one String object, which is
     * the form readUserFile reads back. I/O failures are ignored.
     */
    private void writeUserFile(User user) {
        try {
            File file = new File(ActivityUtil.getDataDir(context), "udata");
            FileOutputStream fileStream = new FileOutputStream(file);
            ObjectOutputStream objectStream = new ObjectOutputStream(fileStream);
            String content = UserSerializer.serialize(user);
            objectStream.writeObject(content);
            fileStream.flush();
            objectStream.flush();
            fileStream.close();
            objectStream.close();
        } catch (IOException e) {
        }
    }

    /**
     * Returns null when the file is absent or unreadable.
     */
    private String readHistoryFile() {
        String str = null;
        File file = new File(ActivityUtil.getDataDir(context), "hdata.txt");
        try (FileInputStream inputStream = new FileInputStream(file);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            str = reader.readLine();
        } catch (IOException e) {

        }
        return str;
    }

    private User readCachedUser() {
        return (User) PrefsStore.get(context, "user_info");
    }

    /**
     * Returns null on any failure. Only a ClassNotFoundException also deletes the file, after
     * which later reads fail at once with null.
     */
    private User readUserFile() {
        File file = new File(ActivityUtil.getDataDir(context), "udata");
        User user = null;
        try (FileInputStream fileStream = new FileInputStream(file);
             ObjectInputStream objectStream = new ObjectInputStream(fileStream)) {
            String content = (String) objectStream.readObject();
            user = (User) UserSerializer.deserialize(content);
        } catch (Exception e) {
            if (e instanceof ClassNotFoundException) {
                if (file.exists()) {
                    file.delete();
                }
            }

        }
        return user;
    }

    /**
     * Preferences take priority over the file, and null comes back when neither holds history. The
     * list comes from Arrays.asList and is fixed-size; addHistory copies it into historyUsers
     * rather than changing it.
     */
    protected List getHistoryUsers() {
        List users = null;
        String history = PrefsStore.getString(context, "history_user");
        if (history == null) {
            history = readHistoryFile();
        }
        if (history != null) {
            users = Arrays.asList(history.split("\\|"));
        }
        return users;
    }

    /**
     * 执行登录token校验操作
     */
    public void checkLogin(UserInterface.OnCheckLoginListener listener) {
        // Once a listener is stored it stays, and a later call's listener is taken only if none is
        // stored yet. Each call starts a new task.
        if (this.checkListener == null)
            this.checkListener = listener;
        TokenCheckTask task = new TokenCheckTask();
        task.execute();
    }

    protected void saveLogin(User user) {
        // A login without a token or uid counts as logged out: stored user data is cleared and
        // nothing is added to history.
        if (user.getAccessToken() == null || user.getUid() == null) {
            clearUser();
        } else {
            // The user goes to both preferences and the file, so either one can serve getUser
            // later.
            addHistory(user.getUserName());
            cacheUser(user);
            writeUserFile(user);
        }
    }

    protected void addHistory(String userName) {
        // Seeds the list from storage only while it is empty.
        if (historyUsers.isEmpty() && getHistoryUsers() != null) {
            historyUsers.addAll(getHistoryUsers());
        }
        // A name already present is neither added again nor moved. At five names the oldest, at
        // index 0, is dropped, so [a,b,c,d,e] plus f becomes [b,c,d,e,f]. Both stored copies are
        // rewritten only when the list changes.
        if (!historyUsers.contains(userName)) {
            if (historyUsers.size() < 5) {
                historyUsers.add(userName);
            } else {
                historyUsers.remove(0);
                historyUsers.add(userName);
            }
            PrefsStore.put(context, "history_user", ActivityUtil.joinList(historyUsers));
            writeHistoryFile(ActivityUtil.joinList(historyUsers));
        }
    }

    /**
     * Returns null when neither preferences nor the file yields a user; each call reads storage
     * again.
     */
    protected User getUser() {
        User user = readCachedUser();
        if (user == null) {
            user = readUserFile();
        }
        return user;
    }

    protected void clearUser() {
        PrefsStore.remove(context, "user_info");
        File file = new File(ActivityUtil.getDataDir(context), "udata");
        if (file.exists()) {
            file.delete();
        }
    }

    protected boolean isLoggedIn() {
        if (getUser() == null) {
            return false;
        }
        User user = getUser();
        // expiredAt is held in seconds and scaled by 1000 to compare with currentTimeMillis, so
        // expiredAt 100 stays valid until 100000 ms. A missing token always counts as logged out.
        return user.getAccessToken() != null && System.currentTimeMillis() < user.getExpiredAt() * 1000L;
    }

    /**
     * Runs doCheckToken on a background thread and, through onPostExecute, hands its code to the
     * stored listener on the main thread.
     */
    private class TokenCheckTask extends AsyncTask<Void, Void, Integer> {

        /**
         * Gives 0 for null text, text that is not JSON, or a missing code field. A code that is
         * not a number throws NumberFormatException, which reaches doCheckToken's general catch
         * and gives 2.
         */
        private int parseCode(String responseText) {
            int code = 0;
            try {
                if (responseText != null) {
                    JSONObject json = new JSONObject(responseText);
                    code = Integer.valueOf(json.getString("code"));
                }
            } catch (JSONException e) {
            }
            return code;
        }

        /**
         * Result codes are 0 when the server answers HTTP 200 with code 10000, and 1 for a non-200
         * status, a socket timeout or an unknown host. They are 2 when no user is stored, when the
         * server code is anything else, or when any other exception occurs.
         */
        protected Integer doCheckToken(Void... params) {
            int code;
            if (getUser() == null) {
                code = 2;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("uid", getUser().getUid());
                bundle.putString("access_token", getUser().getAccessToken());
                bundle.putString("app_key", ActivityUtil.getAppKey(context));
                bundle.putString("app_secret", ActivityUtil.getAppSecret(context));
                try {
                    // Parameters are form-encoded by ActivityUtil.encodeParams and sent as a UTF-8
                    // POST body. Connecting gives up after 6 seconds and reading after 5, both
                    // ending in the timeout branch.
                    URL url = new URL("https://dev.api.example/Rest?ac=checkToken");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(6000);
                    conn.setReadTimeout(5000);
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    String str = ActivityUtil.encodeParams(bundle, "UTF-8");
                    byte[] data = str.getBytes("UTF-8");
                    OutputStream os = conn.getOutputStream();
                    os.write(data);
                    os.close();
                    if (conn.getResponseCode() != 200) {
                        code = 1;
                    } else {
                        InputStream inputStream = conn.getInputStream();
                        byte[] byteBuff = new byte[1024];
                        StringBuffer responseBuffer = new StringBuffer();
                        while (true) {
                            int count = inputStream.read(byteBuff);
                            if (count == -1) {
                                break;
                            }
                            // If the network drops mid-read, the loop stops with a partial body.
                            // When that text is not valid JSON, parseCode gives 0, which is not
                            // 10000, so the result is 2.
                            if (!ActivityUtil.isNetworkAvailable(context)) {
                                break;
                            }
                            responseBuffer.append(new String(byteBuff, 0, count));
                        }
                        conn.disconnect();
                        code = parseCode(responseBuffer.toString()) == 10000 ? 0 : 2;
                    }
                } catch (SocketTimeoutException e) {
                    code = 1;
                } catch (UnknownHostException e) {
                    code = 1;
                } catch (Exception e) {
                    code = 2;
                }
            }
            return code;
        }

        protected void deliverResult(Integer code) {
            checkListener.onResult(code);
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return doCheckToken(params);
        }

        @Override
        protected void onPostExecute(Integer code) {
            deliverResult(code);
        }
    }
}
