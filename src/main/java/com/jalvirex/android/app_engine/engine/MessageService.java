/*
 * Routes AppMsg objects by the numeric range of their message id, which queryMsgType turns into a
 * type. Engine messages go to EngineMsgService on the engine's UI thread. Business and H5 messages
 * go to the named module's IModule.onMessage on that module's UI thread, and broadcasts go to
 * every module in the engine's instance map. callMessage and callFunction answer synchronously:
 * the first through a module's onCallMessage, the second by loading a function class by name and
 * returning its result or a JSON error code.
 */
package com.jalvirex.android.app_engine.engine;

import android.app.Activity;
import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.AppMsg;
import com.jalvirex.android.app_engine.function.IFunction;
import com.jalvirex.android.app_engine.interfaces.IModule;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息服务
 */
public class MessageService {
    private AppEngine mEngine;
    /**
     * The engine's module-name-to-activity map; each module activity is cast to IModule when a
     * message is delivered.
     */
    private HashMap<String, Activity> mModuleInstanceMap;
    private EngineMsgService mEngineMsgService;

    //消息类型
    public static final short MSG_TYPE_INVALID = 0x00;  //无效消息
    public static final short MSG_TYPE_ENGINE = 0x02;   //引擎消息
    public static final short MSG_TYPE_BUSINESS = 0x03; //业务消息
    public static final short MSG_TYPE_H5 = 0x04;         //H5消息
    public static final short MSG_TYPE_BROADCAST = 0x05;    //广播消息
    public static final short MSG_TYPE_BASE_FUNCTION = 0x06; //通用功能调用

    //消息范围
    public static final int ENGINE_MSG_START = 1000;
    public static final int ENGINE_MSG_END = 1999;
    public static final int BROADCAST_MSG_START = 2000;
    public static final int BROADCAST_MSG_END = 2999;
    public static final int BUSINESS_MSG_START = 10000;
    public static final int BUSINESS_MSG_END = 19999;
    /**
     * The H5 range overlaps the base-function range 55000–59999. queryMsgType tests base functions
     * first, so only 50000–54999 are classed as H5.
     */
    public static final int H5_MSG_START = 50000;
    public static final int H5_MSG_END = 59999;
    public static final int BASE_FUNCTION_START = 55000;
    public static final int BASE_FUNCTION_END = 59999;


    public MessageService(AppEngine engine) {
        mEngine = engine;
        mModuleInstanceMap = engine.getModuleInstanceMap();

        mEngineMsgService = new EngineMsgService(engine);
    }

    /**
     * 发送消息
     *
     * @param msg
     */
    public void sendMessage(final AppMsg msg) {
        if (msg == null) {
            return;
        }

        final String moduleName = msg.getModuleName();
        // An id of "10005" gives BUSINESS, "2001" gives BROADCAST, and "abc" gives INVALID.
        short msgType = queryMsgType(msg.getMsgId());
        // Invalid and base-function types match no case, so sendMessage drops them silently.
        switch (msgType) {
            case MSG_TYPE_ENGINE:
                // Posted to the engine's UI thread, so sendMessage returns before the engine
                // message is handled.
                mEngine.runOnUiThread(new Runnable() {
                    public void run() {
                        mEngineMsgService.onMessage(msg);
                    }
                });
                break;
            // A business message with no module name is dropped; it is not broadcast.
            case MSG_TYPE_BUSINESS:
                if (!Utilities.isEmptyAsString(moduleName)) {
                    sendMessageByModule(moduleName, msg);
                }
                break;
            case MSG_TYPE_H5:
                if (!Utilities.isEmptyAsString(moduleName)) {
                    sendMessageByModule(moduleName, msg);
                }
                break;
            case MSG_TYPE_BROADCAST:
                broadcastMessage(msg);
                break;
        }
    }

    /**
     * Runs on the caller's thread and returns the module's reply. Any type other than business or
     * H5 returns null.
     */
    public String callMessage(final AppMsg msg) {
        String result = null;
        if (msg == null) {
            return result;
        }

        final String moduleName = msg.getModuleName();
        switch (queryMsgType(msg.getMsgId())) {
            case MSG_TYPE_BUSINESS:
            case MSG_TYPE_H5:
                if (!Utilities.isEmptyAsString(moduleName)) {
                    result = callMessageByModule(moduleName, msg);
                }
                break;
        }

        return result;
    }

    /**
     * 通用功能调用
     * 按消息ID反射加载 function.impl 包下对应的功能类并调用
     * @param context
     * @param msg
     */
    public String callFunction(Context context, AppMsg msg) {
        String result = null;
        JSONObject json = new JSONObject();
        // Null context, null message or an empty id all give error_no -101.
        if(context == null || msg == null || Utilities.isEmptyAsString(msg.getMsgId())) {
            try {
                json.put("error_no", "-101");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }

        // 判断调用的是否为通用功能
        String msgId = msg.getMsgId();
        // An id outside 55000–59999 also gives -101.
        if(MessageService.queryMsgType(msgId) != MessageService.MSG_TYPE_BASE_FUNCTION) {
            try {
                json.put("error_no", "-101");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json.toString();
        }

        // For example, id "55001" loads
        // com.jalvirex.android.app_engine.function.impl.Function55001.
        String className = "com.jalvirex.android.app_engine.function.impl.Function" + msg.getMsgId();
        Class<?> functionClazz;
        try {
            functionClazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class gives error_no -100.
            Logger.info(AppEngine.class, "未找到对应的Function：" + className);

            // 错误处理
            try {
                json.put("error_no", "-100");
            } catch (JSONException e1) {
            }
            return json.toString();
        }

        if(functionClazz != null) {
            // 执行功能
            try {
                // Needs an accessible no-argument constructor; failures give -102 or -103. Other
                // exceptions, such as a ClassCastException or anything thrown by invoke, reach the
                // caller.
                IFunction function = (IFunction) functionClazz.newInstance();
                // The function's own result is returned as it is, and may be null.
                result = function.invoke(context, mEngine.getAppContext(), msg.getMessage());
            } catch (InstantiationException e) {
                Logger.info(AppEngine.class, "InstantiationException：" + className);
                // 错误处理
                try {
                    json.put("error_no", "-102");
                } catch (JSONException e1) {
                }
                return json.toString();
            } catch (IllegalAccessException e) {
                Logger.info(AppEngine.class, "IllegalAccessException：" + className);
                // 错误处理
                try {
                    json.put("error_no", "-103");
                } catch (JSONException e1) {
                }
                return json.toString();
            }
        } else { // 功能类加载失败
            // 错误处理
            try {
                json.put("error_no", "-100");
            } catch (JSONException e) {
            }
            return json.toString();
        }

        return result;
    }

    /**
     * 向模块发送消息
     *
     * @param moduleName
     * @param msg
     */
    public void sendMessageByModule(String moduleName, final AppMsg msg) {
        // An unknown or null module name is ignored without any log.
        if (moduleName == null || !mModuleInstanceMap.containsKey(moduleName)) {
            return;
        }

        final Activity module = mModuleInstanceMap.get(moduleName);
        if (module != null) {
            // Delivery runs asynchronously on the module's UI thread. An exception there,
            // including a failed IModule cast, is logged and not rethrown.
            module.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        ((IModule) module).onMessage(msg);
                    } catch (Exception e) {
                        Logger.info(MessageService.class, moduleName + "模块执行onMessage发生异常");
                        if (e != null) {
                            Logger.info(MessageService.class, e.getLocalizedMessage());
                        }
                    }
                }
            });
        }
    }

    public String callMessageByModule(String moduleName, AppMsg msg) {
        if (moduleName == null || !mModuleInstanceMap.containsKey(moduleName)) {
            return null;
        }

        Activity module = mModuleInstanceMap.get(moduleName);
        if (module != null) {
            // Called directly on the caller's thread, not on the module's UI thread; exceptions
            // are not caught here.
            return ((IModule) module).onCallMessage(msg);
        } else {
            return null;
        }
    }

    /**
     * 广播消息
     *
     * @param msg
     */
    public void broadcastMessage(final AppMsg msg) {
        // Each module gets its own posted Runnable, so an exception in one module's onMessage is
        // logged without stopping delivery to the others.
        Iterator<String> itorModuleNames = mModuleInstanceMap.keySet().iterator();
        while (itorModuleNames.hasNext()) {
            final Object moduleName = itorModuleNames.next();
            final Activity activity = mModuleInstanceMap.get(moduleName.toString());
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            ((IModule) activity).onMessage(msg);
                        } catch (Exception e) {
                            Logger.info(MessageService.class, moduleName.toString() + "模块执行onMessage发生异常");
                            if (e != null) {
                                Logger.info(MessageService.class, e.getLocalizedMessage());
                            }
                        }
                    }
                });
            }
        }
    }

    public static short queryMsgType(String msgId) {
        short msgType = MSG_TYPE_INVALID;

        int nMsgId = 0;
        try {
            // A null or non-numeric id leaves nMsgId at 0, which matches no range and stays
            // INVALID.
            nMsgId = Integer.valueOf(msgId);
        } catch (NumberFormatException e) {
            //do nothing
        }

        // 获取消息范围
        if (nMsgId >= ENGINE_MSG_START && nMsgId <= ENGINE_MSG_END) {
            // Ranges are tested in order, and the first match decides the type.
            msgType = MSG_TYPE_ENGINE;
        } else if (nMsgId >= BROADCAST_MSG_START && nMsgId <= BROADCAST_MSG_END) {
            msgType = MSG_TYPE_BROADCAST;
        } else if (nMsgId >= BUSINESS_MSG_START && nMsgId <= BUSINESS_MSG_END) {
            msgType = MSG_TYPE_BUSINESS;
        } else if (nMsgId >= BASE_FUNCTION_START && nMsgId <= BASE_FUNCTION_END) {
            msgType = MSG_TYPE_BASE_FUNCTION;
        } else if (nMsgId >= H5_MSG_START && nMsgId <= H5_MSG_END) {
            // Reached only for 50000–54999, because the base-function branch above takes
            // 55000–59999.
            msgType = MSG_TYPE_H5;
        }

        return msgType;
    }
}
