/*
 * Wraps HttpClient for the leaderboard: each public method merges its parameter maps into one form
 * through call, posts it, and parses the result object into a model. JSONException from an
 * unreadable answer or a missing field is rethrown as NetworkException, while a readable answer
 * with a code other than 10000 becomes a RequestException carrying that code and message.
 */
package com.sj4399.gamesdk.leaderboard.model.api;

import android.os.Bundle;

import com.sj4399.gamesdk.leaderboard.model.ListResult;
import com.sj4399.gamesdk.leaderboard.model.LocationInfo;
import com.sj4399.gamesdk.leaderboard.model.NearbyResult;
import com.sj4399.gamesdk.leaderboard.model.PageParams;
import com.sj4399.gamesdk.leaderboard.model.RankParams;
import com.sj4399.gamesdk.leaderboard.model.RankResult;
import com.sj4399.gamesdk.leaderboard.model.RequestException;
import com.sj4399.gamesdk.leaderboard.model.SubmitResult;
import com.sj4399.gamesdk.net.NetworkException;
import com.sj4399.gamesdk.net.client.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/**
 * The leaderboard API: each call posts its action and fields, and reads the result of a status 10000 answer.
 */
public class ApiClient {
    private final HttpClient client;

    public ApiClient(HttpClient client) {
        this.client = client;
    }

    public ListResult getRankList(RankParams rank, PageParams page) throws RequestException, NetworkException {
        try {
            return new ListResult(call("list", rank, page));
        } catch (JSONException e) {
            throw new NetworkException(e);
        }
    }

    public NearbyResult getNearbyList(RankParams rank, LocationInfo location, PageParams page)
            throws RequestException, NetworkException {
        try {
            return new NearbyResult(call("nearby", rank, location, page));
        } catch (JSONException e) {
            throw new NetworkException(e);
        }
    }

    public RankResult getRank(RankParams rank) throws RequestException, NetworkException {
        try {
            return new RankResult(call("rank", rank));
        } catch (JSONException e) {
            throw new NetworkException(e);
        }
    }

    public SubmitResult submitScore(RankParams rank, long score, LocationInfo location)
            throws RequestException, NetworkException {
        try {
            // The score travels as one more field; e.g. 1500 is posted as score=1500.
            return new SubmitResult(call("submit", rank, location, Collections.singletonMap("score", score)));
        } catch (JSONException e) {
            throw new NetworkException(e);
        }
    }

    private JSONObject call(String action, Map<String, ?>... parts) throws RequestException, NetworkException, JSONException {
        // Fields are added in argument order after the action, and Bundle.putString replaces a key
        // already present, so a later map wins on a shared key. Each value goes through
        // String.valueOf, so a null value is sent as the text null.
        Bundle form = new Bundle();
        form.putString("ac", action);
        for (Map<String, ?> part : parts) {
            for (Map.Entry<String, ?> field : part.entrySet()) {
                form.putString(field.getKey(), String.valueOf(field.getValue()));
            }
        }
        JSONObject answer = new JSONObject(client.post(form));
        // An answer without a code reads as 0 and fails this test, giving a RequestException with
        // code 0 and an empty message when msg is also absent.
        if (answer.optInt("code") != 10000) {
            throw new RequestException(answer.optInt("code"), answer.optString("msg"));
        }
        return answer.getJSONObject("result");
    }
}
