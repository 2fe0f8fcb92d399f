/*
 * Turns a JSON object's "name" field into BridgeMethod entries. The string is split on semicolons,
 * and each piece is classified by a_2.a and kept unless it maps to a_2.None. Any quoted arguments
 * inside parentheses become its args. applyTidFromArgs then saves a pair of values to TidStore
 * when an entry's args are exactly tid plus two non-empty strings.
 */
package net.telvirix;

import android.text.TextUtils;

import com.alipay.sdk.m.v.a_2;

import env.EnvHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import tid.TidStore;

public class BridgeMethod {
    public String[] args;
    public String name;
    public a_2 type;

    public BridgeMethod(String name) {
        this.name = name;
    }

    public static List<BridgeMethod> parseAll(JSONObject json) {
        List<BridgeMethod> methods = new ArrayList<>();
        // A null object or an empty or missing name gives an empty list, never null.
        if (json != null) {
            String[] names = splitNames(json.optString("name", ""));
            if (names != null) {
                for (String methodName : names) {
                    a_2 methodType = a_2.a(methodName);
                    if (methodType != a_2.None) {
                        BridgeMethod method = new BridgeMethod(methodName, methodType);
                        method.args = parseArgs(methodName);
                        methods.add(method);
                    }
                }
            }
        }
        return methods;
    }

    public static void applyTidFromArgs(BridgeMethod bridgeMethod) {
        String[] args = bridgeMethod.getArgs();
        // Needs exactly three args with the first equal to tid; otherwise nothing is stored.
        if (args != null && args.length == 3 && TextUtils.equals("tid", args[0])) {
            TidStore store = TidStore.getInstance(EnvHolder.getInstance().getContext());
            if (TextUtils.isEmpty(args[1]) || TextUtils.isEmpty(args[2])) {
                return;
            }
            store.save(args[1], args[2]);
        }
    }

    public static String[] splitNames(String names) {
        if (TextUtils.isEmpty(names)) {
            return null;
        }
        // String.split drops trailing empty pieces but keeps inner ones, so a;b; gives two names
        // and a;;b gives three.
        return names.split(";");
    }

    /**
     * 解析括号内以逗号分隔的参数，并去掉引号；没有括号时返回null
     */
    public static String[] parseArgs(String method) {
        ArrayList arrayList = new ArrayList();
        int indexOf = method.indexOf('(');
        int lastIndexOf = method.lastIndexOf(')');
        if (indexOf != -1 && lastIndexOf != -1 && lastIndexOf > indexOf) {
            // The pattern only splits on a comma between quotes, so f('a', 'b') yields a and b
            // while f(1,2) yields the single arg 1,2; f() yields one empty arg.
            for (String arg : method.substring(indexOf + 1, lastIndexOf).split("' *, *'", -1)) {
                arrayList.add(arg.trim().replaceAll("'", "").replaceAll("\"", ""));
            }
            return (String[]) arrayList.toArray(new String[0]);
        }
        return null;
    }

    public a_2 getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public String[] getArgs() {
        return this.args;
    }

    public BridgeMethod(String name, a_2 type) {
        this.name = name;
        this.type = type;
    }
}
