package com.ijk

/** The "ijk" core's factory under the name that the core switch uses. */
class IjkCoreFactory : IjkPlayerFactory()
