/*
 * Stand-in for the billing SDK's native library libmegjb.so: nothing in it is called; it exists
 * so that CmgameApplication's System.loadLibrary("megjb") finds a library.
 */
