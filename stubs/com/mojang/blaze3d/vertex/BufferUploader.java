// Stand-in for Mojang's BufferUploader: counts the meshes and vertices drawn.
package com.mojang.blaze3d.vertex;
public class BufferUploader {
    public static int draws, vertices;
    public static void drawWithShader(MeshData mesh) { draws++; vertices += mesh.drawState().vertexCount(); }
}
