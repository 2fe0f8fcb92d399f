/*
 * Wraps a Context to create a minimum-importance notification channel and to build the
 * notification for a foreground service; tapping the notification opens the host app's main
 * activity. The constructor derives the channel id from the package name. createChannel and
 * isChannelCreated both reach the system through one lazily fetched NotificationManager. On
 * Android 8.0 and later the built notification is bound to that same channel id, so createChannel
 * should run before the notification is posted. Below 8.0 no channel is created, and
 * isChannelCreated reports true.
 */
package com.mg.translation.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.mg.base.Logger;
import com.mg.translation.R;

/*
 * 前台服务通知辅助类，主要是用来创建、管理前台服务通知。
 */
public class ForegroundNotificationHelper extends ContextWrapper {
    /**
     * This literal is only an initial value: the constructor always overwrites it with the package
     * name plus ".FOREGROUND", so each host app gets its own channel.
     */
    public String channelId = "com.mg.base.FOREGROUND";
    public final String channelName = "FOREGROUND";
    private NotificationManager notificationManager;//通知管理者

    public ForegroundNotificationHelper(Context context) {
        super(context);//将自身的Context实例传给父类的构造方法。
        channelId = context.getPackageName() + ".FOREGROUND";
        Logger.error("FOREGROUND_CHANNEL_ID:" + channelId);
    }

    /**
     * 创建通知渠道
     */
    public void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelCompat.checkChannelSupport();
            // IMPORTANCE_MIN keeps the notification unobtrusive; the channel settings below take
            // effect only the first time a channel with this id is created, because Android
            // ignores later changes to an existing channel's behaviour.
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_MIN);
            // 开启指示灯
            mChannel.enableLights(true);
            // 指示灯颜色
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(false);//是否震动

            //设置通知出现时的声音
            mChannel.setSound(null, null);
            //桌面launcher消息角标
            mChannel.setShowBadge(false);
            // 锁屏时隐藏通知内容
            mChannel.setLockscreenVisibility(Notification
                    .VISIBILITY_PRIVATE);

            getNotificationManager().createNotificationChannel(mChannel);
        }

        Logger.error("createChannels:" + channelId);
    }

    /**
     * 构建前台服务通知
     */
    public Notification buildForegroundNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OreoCompat.checkOreoSupport();
            // The builder is tied to channelId, which is the same id that createChannel registers.
            builder = NotificationBuilderFactory.createBuilder(this, channelId);
        } else {
            // Builders made before Android 8.0 take no channel.
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(getApplicationInfo().icon);//图标
        builder.setOngoing(false);//true使notification变为ongoing，用户不能手动清除
        builder.setAutoCancel(true)//点击通知后自动消失
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getString(getApplicationInfo().labelRes))
                .setContentText(getString(R.string.slogan_str))
                .setWhen(System.currentTimeMillis());
        builder.setDefaults(8);//通知默认（一些通知的效果）

        //创建一个通知
        Notification notification = builder.build();

        //点击跳转到主界面，通知设置一个跳转动作
        Intent notifyIntent = new Intent(AppActivityRouter.getMainActivityName(getApplicationContext()));
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//将要启动的Activity放在一个新的栈中；

        // Request code 0 with the same Intent maps repeated calls to the same PendingIntent;
        // FLAG_IMMUTABLE satisfies Android 12's requirement that a mutability flag be given.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                notifyIntent, PendingIntent.FLAG_IMMUTABLE);
        notification.contentIntent = pendingIntent;
        return notification;
    }

    //通知管理器，用于建立通知渠道
    public NotificationManager getNotificationManager() {
        // Fetched on first use and cached, so createChannel and isChannelCreated share one
        // manager.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


    /**
     * Checks whether a channel with channelId exists. Channels do not exist before Android 8.0, so
     * older versions report true.
     */
    public boolean isChannelCreated() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = getNotificationManager().getNotificationChannel(channelId);
            if (notificationChannel == null) {
                Logger.error("channel  null");
                return false;
            } else {
                Logger.error("channel 111");
                return true;
            }
        } else {
            Logger.error("channel 222");
            return true;
        }
    }
}
