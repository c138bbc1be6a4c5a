package you.xi.ba.activty

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_article_detail.*
import you.xi.ba.R
import you.xi.ba.base.BaseActivity
import you.xi.ba.entity.DataModel

/**
 * One news article: its title, picture and text.
 */
class ArticleDetailActivity : BaseActivity() {

    override fun getContentViewId(): Int {
        return R.layout.activity_article_detail
    }

    override fun init() {
        val dataModel = intent.getSerializableExtra(DATA) as DataModel
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.setTitle(dataModel.biaoqian)
        article_title.text = dataModel.title
        article_content.text = dataModel.content
        Glide.with(this).load(dataModel.image).into(article_image)
    }

    companion object {
        private const val DATA = "dataModel"

        @JvmStatic
        fun showDetail(context: Context?, dataModel: DataModel) {
            context?.startActivity(Intent(context, ArticleDetailActivity::class.java).putExtra(DATA, dataModel))
        }
    }
}
