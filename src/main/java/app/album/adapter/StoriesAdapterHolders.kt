package app.album.adapter

import com.selvenor.model.CommonModel

/** What a tap on a memory hands on: the action (1 open), the memory, its position and title. */
fun interface StoryActionListener {
    fun onActionPerform(action: Int, item: CommonModel, position: Int, title: String)
}
