package com.baijiayun.sihaigongkao.speechrecog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One result of the speech recogniser's "asr.partial" event: its kind (partial, final or
 * understanding result) and its candidate texts.
 */
public class RecogResult {
    private static final String TYPE_PARTIAL = "partial_result";
    private static final String TYPE_FINAL = "final_result";
    private static final String TYPE_NLU = "nlu_result";

    private String resultType = "";
    private String[] resultsRecognition = new String[0];
    private int error = -1;

    /**
     * Reads the event's JSON; text that is not JSON gives a result of no kind with no candidates.
     */
    public static RecogResult parseJson(String json) {
        RecogResult result = new RecogResult();
        try {
            JSONObject obj = new JSONObject(json);
            result.error = obj.optInt("error", -1);
            result.resultType = obj.optString("result_type", "");
            JSONArray arr = obj.optJSONArray("results_recognition");
            if (arr != null) {
                String[] texts = new String[arr.length()];
                for (int i = 0; i < arr.length(); i++) {
                    texts[i] = arr.optString(i);
                }
                result.resultsRecognition = texts;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public boolean isFinalResult() {
        return TYPE_FINAL.equals(resultType);
    }

    public boolean isPartialResult() {
        return TYPE_PARTIAL.equals(resultType);
    }

    public boolean isNluResult() {
        return TYPE_NLU.equals(resultType);
    }

    public int getError() {
        return error;
    }
}
