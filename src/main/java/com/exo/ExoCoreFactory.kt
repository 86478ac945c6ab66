package com.exo

/** The "exo" core's factory under the name that the core switch uses. */
class ExoCoreFactory : ExoPlayerFactory()
