/* Stand-in for the game's native library "game" (the cocos2d-x game itself is not rebuilt):
 * the JNI calls of com.miterix.fish.fish, each logged with android.util.Log under the tag "game". */
#include <jni.h>
#include <stdio.h>

static const int prices[] = {2, 4, 6, 15, 30};

static void log_game(JNIEnv *env, const char *message) {
	jclass log_class = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log_class, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log_class, info, (*env)->NewStringUTF(env, "game"),
			(*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_miterix_fish_fish_nativeAddCoin(JNIEnv *env, jclass cls, jint typeID) {
	char message[32];
	snprintf(message, sizeof message, "addCoin %d", typeID);
	log_game(env, message);
}

JNIEXPORT void JNICALL Java_com_miterix_fish_fish_nativeExit(JNIEnv *env, jclass cls) {
	log_game(env, "exit");
}

JNIEXPORT jstring JNICALL Java_com_miterix_fish_fish_nativeGetString(JNIEnv *env, jclass cls, jint index) {
	char price[16], message[48];
	if (index < 0 || index >= (jint) (sizeof prices / sizeof prices[0])) {
		return NULL;
	}
	snprintf(price, sizeof price, "%d", prices[index]);
	snprintf(message, sizeof message, "getString %d: %s", index, price);
	log_game(env, message);
	return (*env)->NewStringUTF(env, price);
}
