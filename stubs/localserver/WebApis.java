/*
 * Part of the local stand-in server (see LocalServer): the translation and OCR web APIs, each in
 * the request and answer shape its caller in the app uses (com.mg.translation.http.tranlsate.
 * HttpTranslateClient, baidu.ocr.BaiduOcrApi / BaiduPictureApi). Translation is done by apertium
 * (English <-> Spanish); a pair it lacks gets the API's own error answer. Text in images is read
 * by tesseract.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers translation and OCR requests by host and path, and returns null for any route it does
 * not serve. Translation works only between English and Spanish, and images are read by tesseract.
 * Tokens issued by baiduToken go into a shared set, and the Baidu OCR route accepts only tokens
 * found in that set.
 */
final class WebApis {
    private static final Set<String> baiduTokens = new HashSet<>();

    private WebApis() {
    }

    static LocalServer.Res handle(LocalServer.Req r) throws IOException {
        switch (r.host + "/" + r.path) {
            case "translate.googleapis.com/translate_a/single":
                return google(r);
            case "fanyi-api.baidu.com/api/trans/vip/translate":
                return baidu(r);
            case "openapi.youdao.com/api":
                return youdao(r.form());
            case "aibit-translator.p.rapidapi.com/api/v1/translator/text":
            case "aibit-translator.p.rapidapi.com/api/v1/translator/json":
                return aibit(r);
            case "rapid-translate-multi-traduction.p.rapidapi.com/t":
                return multi(r);
            case "api.translateplus.io/v1/translate":
                return translatePlus(r);
            case "aip.baidubce.com/oauth/2.0/token":
                return baiduToken(r);
            default:
                break;
        }
        if (r.host.equals("aip.baidubce.com") && r.path.startsWith("rest/2.0/ocr/v1/")) {
            return baiduOcr(r, r.path.substring("rest/2.0/ocr/v1/".length()));
        }
        // written from the host's root in the app ("/api/trans/sdk/picture", "/vision/v3.2/ocr"), so they come without the host
        if (r.path.equals("api/trans/sdk/picture")) {
            return baiduPicture(r);
        }
        if (r.path.equals("vision/v3.2/ocr")) {
            return visionOcr(r);
        }
        return null;
    }

    // ---- translation ----

    /** Google's free web translation (client=gtx, dt=t): [[[translation, source, null, null, 10]], null, sl]. */
    private static LocalServer.Res google(LocalServer.Req r) throws IOException {
        // Any pair other than English and Spanish gets a 400 page here, unlike Google's service,
        // which translates many more languages.
        String tr = Tools.translate(r.query("sl"), r.query("tl"), r.query("q"));
        if (tr == null) {
            return LocalServer.Res.html(400, "Error 400 (Bad Request)", "That's an error.");
        }
        JsonArray sentence = new JsonArray();
        sentence.add(tr);
        sentence.add(r.query("q"));
        sentence.add(JsonNull.INSTANCE);
        sentence.add(JsonNull.INSTANCE);
        sentence.add(10);
        JsonArray sentences = new JsonArray();
        sentences.add(sentence);
        JsonArray answer = new JsonArray();
        answer.add(sentences);
        answer.add(JsonNull.INSTANCE);
        answer.add(Tools.pair(r.query("sl"), r.query("tl"))[0]);
        return LocalServer.Res.json(answer);
    }

    /** Baidu general translation: one {src, dst} per line of q, or error_code and error_msg. */
    private static LocalServer.Res baidu(LocalServer.Req r) throws IOException {
        // This stub checks only that appid is non-empty; Baidu's real API also checks the
        // request's salt and sign, which are ignored here.
        if (r.query("appid").isEmpty()) {
            return baiduError("52003", "UNAUTHORIZED USER");
        }
        List<String> lines = List.of(r.query("q").split("\n"));
        List<String> translated = Tools.translateAll(r.query("from"), r.query("to"), lines);
        if (translated == null) {
            return baiduError("58001", "INVALID_TO_PARAM");
        }
        JsonArray result = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("src", lines.get(i));
            item.addProperty("dst", translated.get(i));
            result.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("from", r.query("from"));
        answer.addProperty("to", r.query("to"));
        answer.add("trans_result", result);
        return LocalServer.Res.json(answer);
    }

    private static LocalServer.Res baiduError(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", msg);
        return LocalServer.Res.json(answer);
    }

    /** Youdao text translation (form q, from, to, appKey ...): errorCode "0" and translation, else an errorCode. */
    private static LocalServer.Res youdao(Map<String, String> form) throws IOException {
        JsonObject answer = new JsonObject();
        String q = form.getOrDefault("q", "");
        String tr = null;
        // Only a non-empty appKey is required here; the sign, salt and other fields that the real
        // Youdao API checks are ignored.
        if (form.getOrDefault("appKey", "").isEmpty()) {
            answer.addProperty("errorCode", "108");
        } else if (q.isEmpty()) {
            answer.addProperty("errorCode", "103");
        } else if ((tr = Tools.translate(form.get("from"), form.get("to"), q)) == null) {
            answer.addProperty("errorCode", "102");
        } else {
            answer.addProperty("errorCode", "0");
        }
        if (tr != null) {
            JsonArray translation = new JsonArray();
            translation.add(tr);
            answer.addProperty("query", q);
            answer.add("translation", translation);
            answer.addProperty("l", form.get("from") + "2" + form.get("to"));
        }
        return LocalServer.Res.json(answer);
    }

    /** RapidAPI's gateway refuses a request without a key. */
    private static LocalServer.Res rapidKeyMissing(LocalServer.Req r) {
        // Any non-empty key passes in this stub, whereas RapidAPI's gateway refuses keys it does
        // not know.
        if (!r.header("x-rapidapi-key").isEmpty()) {
            return null;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "Invalid API key. Go to https://docs.rapidapi.com/docs/keys for more info.");
        return LocalServer.Res.json(401, answer);
    }

    private static LocalServer.Res unsupported(String field) {
        JsonObject answer = new JsonObject();
        answer.addProperty(field, "Unsupported language pair");
        return LocalServer.Res.json(400, answer);
    }

    /** Aibit: {from, to, text} -> {trans}; {from, to, json: [texts]} -> {trans: [translations]}. */
    private static LocalServer.Res aibit(LocalServer.Req r) throws IOException {
        LocalServer.Res refused = rapidKeyMissing(r);
        if (refused != null) {
            return refused;
        }
        JsonObject req = r.json();
        String from = str(req, "from");
        String to = str(req, "to");
        JsonObject answer = new JsonObject();
        if (r.path.endsWith("json")) {
            List<String> translated = Tools.translateAll(from, to, strings(req.get("json")));
            if (translated == null) {
                return unsupported("message");
            }
            answer.add("trans", LocalServer.GSON.toJsonTree(translated));
        } else {
            String tr = Tools.translate(from, to, str(req, "text"));
            if (tr == null) {
                return unsupported("message");
            }
            answer.addProperty("trans", tr);
        }
        return LocalServer.Res.json(answer);
    }

    /** Multi traduction: {from, to, q: text or [texts]} -> one list per text, its translation first. */
    private static LocalServer.Res multi(LocalServer.Req r) throws IOException {
        LocalServer.Res refused = rapidKeyMissing(r);
        if (refused != null) {
            return refused;
        }
        JsonObject req = r.json();
        List<String> translated = Tools.translateAll(str(req, "from"), str(req, "to"), strings(req.get("q")));
        if (translated == null) {
            return unsupported("message");
        }
        JsonArray answer = new JsonArray();
        for (String tr : translated) {
            JsonArray item = new JsonArray();
            item.add(tr);
            answer.add(item);
        }
        return LocalServer.Res.json(answer);
    }

    /** TranslatePlus: X-API-KEY, {source, target, text} -> {translations: {translation ...}, details}. */
    private static LocalServer.Res translatePlus(LocalServer.Req r) throws IOException {
        // Any non-empty X-API-KEY is accepted here, while the real service rejects keys it has not
        // issued.
        if (r.header("X-API-KEY").isEmpty()) {
            JsonObject answer = new JsonObject();
            answer.addProperty("detail", "Invalid API key");
            return LocalServer.Res.json(401, answer);
        }
        JsonObject req = r.json();
        String tr = Tools.translate(str(req, "source"), str(req, "target"), str(req, "text"));
        if (tr == null) {
            return unsupported("detail");
        }
        JsonObject translations = new JsonObject();
        translations.addProperty("text", str(req, "text"));
        translations.addProperty("translation", tr);
        translations.addProperty("source", Tools.pair(str(req, "source"), str(req, "target"))[0]);
        translations.addProperty("target", str(req, "target"));
        JsonObject answer = new JsonObject();
        answer.add("translations", translations);
        answer.add("details", new JsonObject());
        return LocalServer.Res.json(answer);
    }

    // ---- OCR ----

    /** Baidu's OAuth token (client_credentials): an access_token the OCR endpoints then accept. */
    private static LocalServer.Res baiduToken(LocalServer.Req r) {
        JsonObject answer = new JsonObject();
        // Any non-empty client_id and client_secret get a token here, while Baidu's real endpoint
        // rejects unknown credentials. The expires_in value is fixed, and nothing in this stub
        // ever removes a token from the set.
        if (r.query("client_id").isEmpty() || r.query("client_secret").isEmpty()) {
            answer.addProperty("error", "invalid_client");
            answer.addProperty("error_description", "unknown client id");
            return LocalServer.Res.json(401, answer);
        }
        String token = "24." + Long.toHexString(System.nanoTime()) + "." + r.query("client_id").hashCode();
        synchronized (baiduTokens) {
            baiduTokens.add(token);
        }
        answer.addProperty("access_token", token);
        answer.addProperty("expires_in", 2592000);
        return LocalServer.Res.json(answer);
    }

    /** Baidu OCR (general_basic, accurate_basic, general, accurate): words_result, with locations for the last two. */
    private static LocalServer.Res baiduOcr(LocalServer.Req r, String kind) throws IOException {
        if (!List.of("general_basic", "accurate_basic", "general", "accurate").contains(kind)) {
            return null;
        }
        boolean known;
        synchronized (baiduTokens) {
            known = baiduTokens.contains(r.query("access_token"));
        }
        if (!known) {
            return ocrError(110, "Access token invalid or no longer valid");
        }
        Map<String, String> form = r.form();
        byte[] image = decodeBase64(form.get("image"));
        if (image == null) {
            return ocrError(216101, "param image not exist");
        }
        String language = form.getOrDefault("language_type", "ENG");
        JsonArray words = new JsonArray();
        for (Tools.Line line : Tools.ocr(image, language.contains("CHN") ? "chi_sim+eng" : "eng")) {
            JsonObject item = new JsonObject();
            item.addProperty("words", line.text());
            if (!kind.endsWith("basic")) {
                JsonObject location = new JsonObject();
                location.addProperty("left", line.box[0]);
                location.addProperty("top", line.box[1]);
                location.addProperty("width", line.box[2]);
                location.addProperty("height", line.box[3]);
                item.add("location", location);
            }
            words.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("log_id", System.nanoTime());
        answer.addProperty("words_result_num", words.size());
        answer.add("words_result", words);
        return LocalServer.Res.json(answer);
    }

    private static LocalServer.Res ocrError(int code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", msg);
        return LocalServer.Res.json(answer);
    }

    /** Baidu picture translation (query from, to, appid; the image as a multipart file): each line with its translation. */
    private static LocalServer.Res baiduPicture(LocalServer.Req r) throws IOException {
        if (r.query("appid").isEmpty()) {
            return baiduError("52003", "UNAUTHORIZED USER");
        }
        byte[] image = filePart(r);
        if (image == null) {
            return baiduError("69001", "image is empty");
        }
        List<Tools.Line> lines = Tools.ocr(image, Tools.lang(r.query("from")).equals("zh") ? "chi_sim+eng" : "eng");
        List<String> sources = new ArrayList<>();
        for (Tools.Line line : lines) {
            sources.add(line.text());
        }
        List<String> translated = Tools.translateAll(r.query("from"), r.query("to"), sources);
        if (translated == null) {
            return baiduError("58001", "INVALID_TO_PARAM");
        }
        JsonArray content = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            int[] box = lines.get(i).box;
            JsonObject item = new JsonObject();
            item.addProperty("src", sources.get(i));
            item.addProperty("dst", translated.get(i));
            item.addProperty("rect", box[0] + " " + box[1] + " " + box[2] + " " + box[3]);
            item.addProperty("lineCount", 1);
            content.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("from", r.query("from"));
        data.addProperty("to", r.query("to"));
        data.add("content", content);
        data.addProperty("sumSrc", String.join("\n", sources));
        data.addProperty("sumDst", String.join("\n", translated));
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", "0");
        answer.addProperty("error_msg", "success");
        answer.add("data", data);
        return LocalServer.Res.json(answer);
    }

    /** Computer Vision OCR v3.2 (subscription key header, the image as a multipart file): regions, lines, words. */
    private static LocalServer.Res visionOcr(LocalServer.Req r) throws IOException {
        JsonObject answer = new JsonObject();
        // Any non-empty subscription key is accepted here; the real service refuses a key it does
        // not know.
        if (r.header("Ocp-Apim-Subscription-Key").isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "401");
            error.addProperty("message", "Access denied due to invalid subscription key.");
            answer.add("error", error);
            return LocalServer.Res.json(401, answer);
        }
        byte[] image = filePart(r);
        if (image == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", "InvalidImage");
            error.addProperty("message", "The image is missing.");
            answer.add("error", error);
            return LocalServer.Res.json(400, answer);
        }
        JsonArray lines = new JsonArray();
        int[] regionBox = null;
        for (Tools.Line line : Tools.ocr(image, "eng")) {
            JsonArray words = new JsonArray();
            for (int i = 0; i < line.words.size(); i++) {
                JsonObject word = new JsonObject();
                word.addProperty("boundingBox", box(line.boxes.get(i)));
                word.addProperty("text", line.words.get(i));
                words.add(word);
            }
            JsonObject item = new JsonObject();
            item.addProperty("boundingBox", box(line.box));
            item.add("words", words);
            lines.add(item);
            regionBox = regionBox == null ? line.box : Tools.union(regionBox, line.box);
        }
        JsonArray regions = new JsonArray();
        if (regionBox != null) {
            JsonObject region = new JsonObject();
            region.addProperty("boundingBox", box(regionBox));
            region.add("lines", lines);
            regions.add(region);
        }
        // Language, text angle and orientation are fixed values here, whereas the real Computer
        // Vision OCR reports what it detects in the image.
        answer.addProperty("language", "en");
        answer.addProperty("textAngle", 0.0);
        answer.addProperty("orientation", "Up");
        answer.add("regions", regions);
        return LocalServer.Res.json(answer);
    }

    // ---- helpers ----

    private static String box(int[] b) {
        return b[0] + "," + b[1] + "," + b[2] + "," + b[3];
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : "";
    }

    /** A JSON string or array of strings as a list. */
    private static List<String> strings(JsonElement e) {
        List<String> list = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.isJsonNull() ? "" : item.getAsString());
            }
        } else if (e != null && e.isJsonPrimitive()) {
            list.add(e.getAsString());
        }
        return list;
    }

    private static byte[] decodeBase64(String value) {
        try {
            return value == null || value.isEmpty() ? null : Base64.getMimeDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The first file part of a multipart/form-data body, or null. */
    private static byte[] filePart(LocalServer.Req r) {
        String type = r.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (end < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                return Arrays.copyOfRange(body, headersEnd + 4, end);
            }
            start = end + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
