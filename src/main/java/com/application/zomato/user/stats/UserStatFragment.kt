package com.application.zomato.user.stats

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.R

/**
 * A user's foodie stats: name, verified mark and review count, as the caller passed them in the
 * arguments ("stats_user_name", "stats_user_verified", "stats_num_reviews", "color"). Shown as a
 * dialog through show(), or as a page's content when added to a container.
 */
class UserStatFragment : DialogFragment() {

    companion object {
        private const val ARG_FIRST_FLAG = "user_stats_flag_1"
        private const val ARG_SECOND_FLAG = "user_stats_flag_2"

        /**
         * The two flags are kept in the arguments as given; the callers' meaning of them is not
         * known here (see the report of session 8).
         */
        @JvmStatic
        fun newInstance(bundle: Bundle, firstFlag: Boolean, secondFlag: Boolean): UserStatFragment {
            val args = Bundle(bundle)
            args.putBoolean(ARG_FIRST_FLAG, firstFlag)
            args.putBoolean(ARG_SECOND_FLAG, secondFlag)
            return UserStatFragment().apply { arguments = args }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_user_stats, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        val nameView = view.findViewById<TextView>(R.id.user_stats_name)
        val name = args.getString("stats_user_name").orEmpty()
        // A verified user's name carries a check mark.
        nameView.text = if (args.getBoolean("stats_user_verified")) "$name \u2713" else name
        // The foodie colour tints the name; a missing or malformed colour keeps the default.
        args.getString("color")?.let { color ->
            runCatching { Color.parseColor(if (color.startsWith("#")) color else "#$color") }
                .onSuccess { nameView.setTextColor(it) }
        }
        view.findViewById<TextView>(R.id.user_stats_reviews).text =
            "${getString(R.string.reviews)}: ${args.getInt("stats_num_reviews")}"
    }
}
