package app.ai.caption

import app.flow2.AvatarApi

/**
 * Holds the AI server's Retrofit service for the AI requests (cartoon/style runs, captions).
 */
class AiApiClient(val repository: AvatarApi)

/** The same holder under the name the caption and AI request calls use. */
typealias AiRepository = AiApiClient
