/*
 * Lets code name the app configuration as com.config.AppConfig.
 */
package com.config

typealias AppConfig = com.jalderen.limit.AppConfig
