/*
 * Shows a floating panel that downloads a speech model archive over HTTP on a background
 * AsyncTask. It writes the archive as <language>.zip under the app's external models directory,
 * unzips it there and reports a localized success or error string through
 * ModelDownloadListener.onResult. The constructor sizes the panel and starts the task immediately,
 * or reports an error at once when url is null. Progress percentages pass from the worker loop
 * through publishProgress to onProgressUpdate, which shows them in the text view. Tapping the
 * outer layout cancels any running task before asking for onDestroy; back press only asks for
 * onDestroy.
 */
package com.mg.translation.floatview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mg.base.Logger;
import com.mg.base.ScreenUtils;
import com.mg.base.ZipUtils;
import com.mg.base.http.ServerAddress;
import com.mg.translation.R;
import com.mg.translation.databinding.DownloadViewBinding;
import com.mg.translation.speed.base.SpeedConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ModelDownloadView extends BaseFloatView {
    private final DownloadViewBinding binding;
    private final Context context;
    private String url;
    private DownloadTask downloadTask;
    private final ModelDownloadListener listener;

    public ModelDownloadView(Context context, String url, ModelDownloadListener listener) {
        super(context);
        this.context = context;
        this.url = url;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.translation_download_view, this, true);
        binding.primaryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so after this
                // tap no onResult is delivered for a download still in progress.
                if(downloadTask != null) {
                    downloadTask.cancel(true);
                }
                if(listener !=null){
                    listener.onDestroy();
                }
            }
        });
        setViewWidthAndHeight(context);
        // The task is created even when url is null, so in that case downloadTask is non-null but
        // never executed, and a tap cancels a task that never ran.
        downloadTask = new DownloadTask();
        if(url == null){
            if(listener != null){
                listener.onResult(context.getString(R.string.google_offline_language_download_error_str));
            }
            return;
        }
        // execute passes no arguments; doInBackground reads the url field instead.
        downloadTask.execute();
    }

    @Override
    public void onBackPressed() {
        if(listener !=null){
            listener.onDestroy();
        }
    }



    /**
     * Width is 60% of the first ScreenUtils size value in portrait and 40% otherwise; for example
     * 2400 in landscape gives 960. It runs before the task starts, so the panel already has its
     * width when progress arrives.
     */
    public void setViewWidthAndHeight(Context context) {
        int[] sizes = ScreenUtils.getScreenSize(context);
        Configuration config = context.getResources().getConfiguration();
        int width;
        if(config.orientation == Configuration.ORIENTATION_PORTRAIT){
            width = (int)(sizes[0] * 0.6);
        }else{
            width = (int)(sizes[0] * 0.4);
        }
        ViewGroup.LayoutParams params = binding.secondaryLayout.getLayoutParams();
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.secondaryLayout.setLayoutParams(params);
    }

    public interface ModelDownloadListener{
        void onResult(String text);
        void onDestroy();
    }

    /**
     * Runs downloadModel off the main thread, then on the main thread turns its boolean plus a
     * check of the unpacked directory into a message. It clears downloadTask when done, so later
     * taps do not cancel a finished task.
     */
    private class DownloadTask extends AsyncTask<String, Integer, Boolean> {
        String message;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        private boolean downloadModel(String url) {
            // The url argument is turned into a language key by SpeedConstant; that key names the
            // remote archive, the local zip file and the directory that onPostExecute checks.
            String language = SpeedConstant.getDownloadUrlByLanguage(url);
            String voskUrl = ServerAddress.resolve(String.format(SpeedConstant.VOSK_URL, language));
            Logger.error("下载路径: " + voskUrl);
            OkHttpClient client = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .build();
            Request request = new Request.Builder().url(voskUrl).get().build();
            Response httpResponse = null;
            try {
                httpResponse = client.newCall(request).execute();
                // Any non-2xx status returns false before anything is deleted, so files from an
                // earlier download stay on disk.
                if (!httpResponse.isSuccessful()) {
                    Logger.error("下载失败，HTTP code: " + httpResponse.code());
                    return false;
                }

                ResponseBody body = httpResponse.body();
                if (body == null) {
                    Logger.error("响应体为空");
                    return false;
                }

                // contentLength is -1 when the server sends no length, which is why progress below
                // is computed only for a positive size.
                long totalSize = body.contentLength();
                Logger.error("文件大小: " + totalSize);

                InputStream input = body.byteStream();
                File destDir = context.getExternalFilesDir("models");
                if (destDir != null && !destDir.exists()) {
                    destDir.mkdirs();
                }

                String modelFileName = String.format("%s.zip", language);
                File modelFile = new File(destDir, modelFileName);
                // A leftover zip from an earlier attempt is removed so createNewFile can succeed;
                // if it still returns false the download is abandoned.
                if (modelFile.exists()) {
                    modelFile.delete();
                }
                boolean newFile = modelFile.createNewFile();
                if (!newFile) {
                    Logger.error("无法创建文件: " + modelFile.getAbsolutePath());
                    return false;
                }
                FileOutputStream output = new FileOutputStream(modelFile);
                try {
                byte[] buffer = new byte[6 * 1024];
                int bytesRead;
                long totalBytesRead = 0;

                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                    totalBytesRead += bytesRead;

                    if (totalSize > 0) {  // ✅ 只有 totalSize > 0 才去做百分比计算
                        // Example: with totalSize 1,000,000 and 307,200 bytes read (fifty 6 KB
                        // chunks), 307,200*100/1,000,000 = 30; the min caps the value at 100 if
                        // more bytes arrive than announced.
                        int progress = (int) Math.min(totalBytesRead * 100 / totalSize, 100);
                        publishProgress(progress);
                    }
                }

                output.flush();
                } finally {
                    output.close();
                }
                input.close();
                Logger.error("下载完成，准备解压..." + modelFile.exists());

                // 解压到目标目录
                ZipUtils.unzip(modelFile.getAbsolutePath(), destDir.getAbsolutePath());
                httpResponse.close();
                return true;
            } catch (IOException e) {
                // Both catch blocks only log; control falls through to return false, so any
                // failure in fetching, writing or unzipping ends as the error message.
                Logger.error("下载失败: " + e.getMessage());
            } catch (Exception e) {
                Logger.error("下载失败1: " + e.getMessage());
            } finally {
                // Runs on every path, including the early false returns and the success return, so
                // the response is released however the method exits.
                if (httpResponse != null) {
                    httpResponse.close();
                }
            }
            return false;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            return downloadModel(url);
        }
        @Override
        protected void onPostExecute(Boolean b) {
            downloadTask = null;
            File destDir = context.getExternalFilesDir("models");
            // Success requires both the returned flag b and that models/<language> exists. A
            // directory left from an earlier download alone does not report success.
            File file = new File(destDir, SpeedConstant.getDownloadUrlByLanguage(url));
            boolean exists = file.exists();
            Logger.error("=============b:" + b + "\t" + exists + "\t" + file.getAbsolutePath());
            // The error text is the default and is replaced only when both checks pass.
            String text = context.getString(R.string.google_offline_language_download_error_str);
            if(b && exists){
                text = context.getString(R.string.google_offline_language_download_success_str);
            }
            if(listener != null){
                listener.onResult(text);
            }
        }

        @Override
        protected void onProgressUpdate(Integer... dProgress) {
            super.onProgressUpdate(dProgress);
            // Runs on the main thread, so it may update the binding; publishProgress is always
            // given a single percentage, so only the first value is read.
            int percentage = dProgress[0];
            Logger.error("percentage:" + percentage);
            binding.textView.setText(percentage + "%");
        }

        /**
         * Applies the same rule as setViewWidthAndHeight, 60% in portrait and 40% otherwise, to
         * the inner layout.
         */
        public void adjustLayoutSize(Context context) {
            int[] sizes = ScreenUtils.getScreenSize(context);
            Configuration config = context.getResources().getConfiguration();
            int width;
            if(config.orientation == Configuration.ORIENTATION_PORTRAIT){
                width = (int)(sizes[0] * 0.6);
            }else{
                width = (int)(sizes[0] * 0.4);
            }
            ViewGroup.LayoutParams params = binding.secondaryLayout.getLayoutParams();
            params.width = width;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.secondaryLayout.setLayoutParams(params);
        }
    }


}
