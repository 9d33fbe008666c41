package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.QuestionCallback;
import stark.common.bean.StkQuesBean;
import stark.common.bean.StkQuesTypeList;
import stark.common.bean.StkResBean;
import stark.common.bean.StkTagResBean;

/**
 * Stand-in for the resource server's client; the server can't be had here. Each call is answered from stk_res.json
 * beside this file: question types, the questions of a type id, and the child tags or resources of the tag whose
 * hash id ends the URL, paged by createParamMap's page and pageSize. An unknown id answers success false.
 */
public class StkResApi {
    private static final Gson GSON = new Gson();
    private static JsonObject sData;

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getQuestionTypeList(LifecycleOwner owner, QuestionCallback callback) {
        answer(data().getAsJsonArray("types"), "题型", createParamMap(1, 1000), StkQuesTypeList.StkQuesType.class, callback);
    }

    public static void getQuestionList(LifecycleOwner owner, int typeId, Map<String, String> params, QuestionCallback callback) {
        answer(data().getAsJsonObject("questions").getAsJsonArray(String.valueOf(typeId)), "题型" + typeId, params, StkQuesBean.class, callback);
    }

    public static void getChildTagList(LifecycleOwner owner, String url, Map<String, String> params, QuestionCallback callback) {
        String hashId = url.substring(url.lastIndexOf('/') + 1);
        answer(data().getAsJsonObject("childTags").getAsJsonArray(hashId), "标签" + hashId, params, StkTagResBean.class, callback);
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params, QuestionCallback callback) {
        String hashId = url.substring(url.lastIndexOf('/') + 1);
        answer(data().getAsJsonObject("resources").getAsJsonArray(hashId), "标签" + hashId, params, StkResBean.class, callback);
    }

    private static <T> void answer(JsonArray items, String what, Map<String, String> params, Class<T> cls, QuestionCallback callback) {
        if (items == null) {
            callback.onResult(false, "没有找到" + what, null);
            return;
        }
        int page = Integer.parseInt(params.get("page")), pageSize = Integer.parseInt(params.get("pageSize"));
        List<T> list = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < Math.min(items.size(), page * pageSize); i++) {
            list.add(GSON.fromJson(items.get(i), cls));
        }
        callback.onResult(true, "", list);
    }

    private static synchronized JsonObject data() {
        if (sData == null) {
            sData = GSON.fromJson(new InputStreamReader(StkResApi.class.getResourceAsStream("stk_res.json"), StandardCharsets.UTF_8), JsonObject.class);
        }
        return sData;
    }
}
