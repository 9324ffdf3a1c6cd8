package com.ixrevan.sns.core.data.source.cache

import java.io.File

/**
 * The SDK's files (pictures and videos of the applicant's documents) in the app's cache folder.
 */
class CacheRepository(val directory: File)
