/*
 * Builds named subfolders under the app root from FileUtils and creates them on first use.
 */
package com.pelvivel.basemodule.base.utils;

import java.io.File;

/****
 * @description: 应用存储路径, 都在应用根目录(FileUtils.getCiwongRootFolder, 取自BaseApplication的存储目录)下
 * **/
public class ESystem {
    private static final String FOLDER_ANSWER_VOICE = "answer_voice";//语音回答录音目录

    /****
     * 语音回答录音(wav)存放目录, 不存在时创建
     * **/
    public static String getAnswerVoicePath() {
        // getCiwongRootFolder has already created the root, so mkdirs here usually adds only the
        // last level.
        File folder = new File(FileUtils.getCiwongRootFolder(), FOLDER_ANSWER_VOICE);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }
}
