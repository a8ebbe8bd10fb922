/* Stand-in for the game's C++ side: each native method that PDBoxActivity calls logs its name and
 * argument through android.util.Log (tag "Game"). isRemoveAdDone answers false: ad removal is a
 * purchase, and nothing here buys it. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *text) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "Game"), (*env)->NewStringUTF(env, text));
}

static void sayString(JNIEnv *env, const char *name, jstring value) {
    char text[512];
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    snprintf(text, sizeof text, "%s(%s)", name, chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    say(env, text);
}

#define TOLD(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PDBoxActivity_##name(JNIEnv *env, jclass cls) { say(env, #name "()"); }

TOLD(whenCloseFullAd)
TOLD(rewardAdSuccessCallback)
TOLD(rewardAdClose)
TOLD(rewardAdFailedCallback)
TOLD(volumeOff)
TOLD(volumeOn)
TOLD(resetviewscale1)
TOLD(failedToLoadBanner)

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PDBoxActivity_resetviewscale(JNIEnv *env, jclass cls, jfloat height) {
    char text[64];
    snprintf(text, sizeof text, "resetviewscale(%.1f)", height);
    say(env, text);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PDBoxActivity_initscale(JNIEnv *env, jclass cls, jstring status) {
    sayString(env, "initscale", status);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PDBoxActivity_initscale1(JNIEnv *env, jclass cls, jstring status) {
    sayString(env, "initscale1", status);
}

JNIEXPORT jboolean JNICALL Java_org_cocos2dx_cpp_PDBoxActivity_isRemoveAdDone(JNIEnv *env, jclass cls) {
    say(env, "isRemoveAdDone() = false");
    return JNI_FALSE;
}
