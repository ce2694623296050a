/*
 * Builds an ACTION_SEND intent with a text and an optional image file and launches it through a
 * system chooser. The Telegram and Twitter helpers only fix the target package. Any exception in
 * the process is caught, printed and shown as a short toast.
 */
package network.particle.ua.utils

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

object ShareUtils {





    fun shareToTelegram(activity: Activity, title: String, imagePath: String){
        share(activity, title, imagePath, "org.telegram.messenger")
    }

    fun shareToTwitter(activity: Activity, title: String, imagePath: String){
        share(activity, title, imagePath, "com.twitter.android")
    }

    fun share(activity: Activity, title: String, imagePath: String, packageName: String? = null){
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND;
            // 添加uri访问权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 设置分享内容类型
            intent.type = "*/*";
            // 图片路径


            if(imagePath.isNotEmpty()){
                val realImagePath = if (imagePath.startsWith("file://")) {
                    imagePath.substring(7) // Remove "file://" prefix
                } else {
                    imagePath
                }

                val file = File(realImagePath)
                // The authority is the application package name plus .fileprovider, so a provider
                // must be declared with that authority. getUriForFile throws for files outside the
                // provider's configured paths.
                val uriImageUrl = FileProvider.getUriForFile(
                    activity,
                     activity.application.packageName + ".fileprovider",
                    file
                )
                intent.putExtra(Intent.EXTRA_STREAM, uriImageUrl); // 分享图片
            }

            intent.putExtra(Intent.EXTRA_TEXT, title)  // 描述

            // With a package set, the chooser offers only that app's activities.
            if(packageName != null) intent.setPackage(packageName)
            activity.startActivity(Intent.createChooser(intent, "Share to"))
        }catch (e: Exception){
            e.printStackTrace()
            Toast.makeText(activity, "Share Error：${e.message}",Toast.LENGTH_SHORT).show()

        }
    }



}
