/*
 * Stand-in for the game's native library (the Cocos2d-x C++ game): it only defines the JNI
 * functions behind AppActivity.setkuangbao and AppActivity.setMusic, each reporting its call with
 * its value through android.util.Log (tag "game"), and does nothing else.
 */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *call, jint value)
{
	char message[64];
	snprintf(message, sizeof message, "%s(%d)", call, (int) value);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"),
			(*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_lanranex_game_AppActivity_setkuangbao(JNIEnv *env, jclass cls, jint id)
{
	report(env, "setkuangbao", id);
}

JNIEXPORT void JNICALL Java_com_lanranex_game_AppActivity_setMusic(JNIEnv *env, jclass cls, jint id)
{
	report(env, "setMusic", id);
}
