/*
 * Feedback form. Send checks the text, then offers it through a chooser to apps that accept
 * plain-text shares, and closes the form.
 */
package com.dravavia.dzb.ui.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dravavia.dzb.R

class FeedbackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val input = findViewById<EditText>(R.id.feedbackInput)
        findViewById<View>(R.id.feedbackSend).setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so it shows the feedback_empty
            // toast instead of sending.
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show()
            } else {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                startActivity(Intent.createChooser(send, getString(R.string.nav_feedback)))
                // The form finishes right after the chooser starts, so it does not reappear on
                // return.
                finish()
            }
        }
    }
}
