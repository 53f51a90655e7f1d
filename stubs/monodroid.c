/*
 * Stand-in for the native part of the .NET for Android runtime: binds each native method that a
 * peer lists (JNI RegisterNatives) to a function of its signature's shape, which boxes the
 * arguments and hands them, with the peer, to mono.android.Runtime.dispatch.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, object, integer;
static jmethodID dispatch, valueOf;

static void call (JNIEnv *env, jobject peer, int count, jobject a, jobject b)
{
	jobjectArray args = (*env)->NewObjectArray (env, count, object, NULL);
	if (count > 0)
		(*env)->SetObjectArrayElement (env, args, 0, a);
	if (count > 1)
		(*env)->SetObjectArrayElement (env, args, 1, b);
	(*env)->CallStaticVoidMethod (env, runtime, dispatch, peer, args);
}

static void none (JNIEnv *env, jobject peer) { call (env, peer, 0, NULL, NULL); }
static void one (JNIEnv *env, jobject peer, jobject a) { call (env, peer, 1, a, NULL); }
static void two (JNIEnv *env, jobject peer, jobject a, jobject b) { call (env, peer, 2, a, b); }

static void number (JNIEnv *env, jobject peer, jint a)
{
	call (env, peer, 1, (*env)->CallStaticObjectMethod (env, integer, valueOf, a), NULL);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass type, jclass peer, jstring name, jstring signature)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, type);
		object = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Object"));
		integer = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Integer"));
		dispatch = (*env)->GetStaticMethodID (env, runtime, "dispatch", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
		valueOf = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
	}
	const char *n = (*env)->GetStringUTFChars (env, name, NULL);
	const char *s = (*env)->GetStringUTFChars (env, signature, NULL);
	int objects = 0;
	for (const char *c = s; *c != ')'; c++)
		objects += *c == ';';
	JNINativeMethod method = { (char *) n, (char *) s, strncmp (s, "(I)", 3) == 0 ? (void *) number
		: objects == 0 ? (void *) none : objects == 1 ? (void *) one : (void *) two };
	(*env)->RegisterNatives (env, peer, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, n);
	(*env)->ReleaseStringUTFChars (env, signature, s);
}
