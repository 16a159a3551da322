// Stand-in for the FishBun image picker library (not served by any registry here): the Glide
// thumbnail loader of FishBun's own grid; the system picker draws its own thumbnails.
package com.sangcomz.fishbun.adapter.image.impl;

public class GlideAdapter {
}
