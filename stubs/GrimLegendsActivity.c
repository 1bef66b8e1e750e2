/*
 * Stand-in for the native Spark CE game engine (libGrimLegendsActivity.so), which is not part of
 * this code. It defines the JNI functions of com.dravaren.spark.kernel.Kernel's native methods so
 * that the kernel's calls link and return; each does nothing and prints nothing.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_dravaren_spark_kernel_Kernel_nativeCreate(JNIEnv *env, jobject kernel, jobject activity) {}
JNIEXPORT void JNICALL Java_com_dravaren_spark_kernel_Kernel_nativeStart(JNIEnv *env, jobject kernel) {}
JNIEXPORT void JNICALL Java_com_dravaren_spark_kernel_Kernel_nativeStop(JNIEnv *env, jobject kernel) {}
JNIEXPORT void JNICALL Java_com_dravaren_spark_kernel_Kernel_nativePause(JNIEnv *env, jobject kernel) {}
JNIEXPORT void JNICALL Java_com_dravaren_spark_kernel_Kernel_nativeResume(JNIEnv *env, jobject kernel) {}
JNIEXPORT void JNICALL Java_com_dravaren_spark_kernel_Kernel_nativeDestroy(JNIEnv *env, jobject kernel) {}
