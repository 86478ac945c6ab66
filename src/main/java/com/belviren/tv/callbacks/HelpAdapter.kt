package com.belviren.tv.callbacks

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.c.data.ArticleQrcode
import com.dimension.DimensionUtils
import com.galtevik.QrCodeEncoder
import com.tormedex.tvd1.R

/**
 * The QR codes of a help article, each drawn from its url above its description. Callers that
 * replace items must notify the adapter themselves.
 */
class HelpAdapter : RecyclerView.Adapter<HelpAdapter.QrcodeViewHolder>() {
    var items: List<ArticleQrcode> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QrcodeViewHolder =
        QrcodeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_article_qrcode, parent, false))

    override fun onBindViewHolder(holder: QrcodeViewHolder, position: Int) {
        val item = items[position]
        val size = DimensionUtils.dpToPx(holder.itemView.resources, 200)
        holder.qrcodeView.setImageBitmap(QrCodeEncoder.createQrBitmap(item.url, size, Color.BLACK))
        holder.descView.text = item.desc
    }

    class QrcodeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val qrcodeView: ImageView = view.findViewById<ImageView>(R.id.img_qrcode)!!
        val descView: TextView = view.findViewById<TextView>(R.id.txt_desc)!!
    }
}
