/* Stand-in for the native libraries BRTLocationEngine and BRTMapSDK: an empty shared library, built under
 * both names so that the code's System.loadLibrary calls find it. The work is done in Java. */
void brt_native_stand_in(void) {}
