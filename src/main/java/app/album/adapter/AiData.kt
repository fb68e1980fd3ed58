package app.album.adapter

import com.selvenor.model.AiToolData

/** A tap in the AI tools list: the tapped tool's [id] (its ai_id) and the section it belongs to. */
data class AiData(val id: String?, val data: AiToolData?) {
    /** The tapped tool: the section's tool with this id, else the section's first tool. */
    fun tool() = data?.data?.firstOrNull { it.ai_id == id } ?: data?.data?.firstOrNull()
}
