/*
 * Connects CrashCore to Android Bundles and to classes found through the owner's context class
 * loader. It turns a Bundle into a JSON string and builds dynamic proxies whose calls go to a
 * BundleInvocationHandler bound to this bridge.
 */
package app.crash.core;

import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BundleBridge implements BundleContract {

	public BundleBridge(CrashCore core) {
		super();
		this.owner = core;
	}

    /**
     * Builds {"name": name, "parameters": {...}} with one entry per Bundle key, using
     * JSONObject.put for each value. JSONException propagates to the caller.
     */
    public static String bundleToJson(String name, Bundle bundle) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        Iterator<String> keys = bundle.keySet().iterator();
        while(keys.hasNext()) {
            String key = keys.next();
            parameters.put(key, bundle.get(key));
        }

        json.put("name", name);
        json.put("parameters", parameters);
        return json.toString();
    }

	/**
	 * The proxy implements only the one interface passed in.
	 */
	public final Object createProxy(Class clazz) {
		return Proxy.newProxyInstance(this.owner.context.getClassLoader(), new Class[]{clazz}, new BundleInvocationHandler(this));
	}

    /**
     * Any loading failure, including a missing class, gives null instead of an exception.
     */
    public final Class<?> findClass(String className) {
        try {
            return this.owner.context.getClassLoader().loadClass(className);
        }
        catch(Exception e) {
            return null;
        }
    }

	public final CrashCore owner;
}
