/* Stand-in for the Cocos2d-x game's native library (libgame.so): the engine is not here. It is
 * empty, so that game_2's System.loadLibrary("game") loads. */
