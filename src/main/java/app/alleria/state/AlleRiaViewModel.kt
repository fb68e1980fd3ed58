package app.alleria.state

import androidx.lifecycle.ViewModel

/** The news reel's view model, as the news module declares it; its screens' state joins it with them. */
class AlleRiaViewModel : ViewModel()
