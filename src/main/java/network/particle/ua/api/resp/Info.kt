/*
 * Bundles descriptive metadata: image, description, website, socials, tags, Cex entries and a
 * listedAt time.
 */
package network.particle.ua.api.resp

data class Info(
    val image: String,
    val description: String,
    val website: String,
    val socials: Socials,
    val tags: List<String>,
    val cexs: List<Cex>,
    val listedAt: Long
)
