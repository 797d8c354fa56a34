// Stands in for `androidx.appcompat.app.l`, a shrunk class of the shipped build that merged several
// context-taking Runnables under one name, picked by a task number. Only task 1 is known from the
// project's callers (camera2 DispatchRunnableCases: the profile installer's delayed write). The body of
// the task QuickDeliveryInit posts (2) is not in the project, so that task runs nothing.
package androidx.appcompat.app

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

class l(private val context: Context, private val task: Int) : Runnable {
    override fun run() {
        if (task == 1) ProfileInstaller.writeProfile(context)
    }
}
