package com.dordevex.modsmcpe;

/** The request whose outcome a LoadResult holds. */
public class ImageRequest {
}
